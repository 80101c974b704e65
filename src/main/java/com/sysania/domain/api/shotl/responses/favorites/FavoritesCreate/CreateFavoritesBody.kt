/*
 * Holds a name and address, both defaulting to empty, plus coordinates that every caller must
 * supply.
 */
package com.sysania.domain.api.shotl.responses.favorites.FavoritesCreate

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyLatitudeLongitude

data class CreateFavoritesBody(
    val name : String = "",
    val address : String="",
    val coordinates: GeneralBodyLatitudeLongitude

)
