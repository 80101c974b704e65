/*
 * Holds an id, name, address and location; every field is nullable and defaults to null, so a
 * no-argument instance carries no data.
 */
package com.sysania.domain.api.shotl.responses.favorites.FavoritesGet

import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseCoordinates

data class ResponseFavoritesGet(
    val id : String? = null,
    val name : String? = null,
    val address : String? = null,
    val location : GeneralResponseCoordinates?= null
)
