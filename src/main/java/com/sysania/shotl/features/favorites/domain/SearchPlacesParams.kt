/*
 * Holds search text, the position to search around, and a favorite flag.
 */
package com.sysania.shotl.features.favorites.domain

import com.sysania.domain.entities.MyLatLong

data class SearchPlacesParams(
    val text: String,
    val myLatLong: MyLatLong,
    val isFavorite: Boolean
)
