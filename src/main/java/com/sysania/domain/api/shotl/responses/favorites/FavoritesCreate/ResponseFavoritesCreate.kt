/*
 * Answer to creating a favourite, carrying only its optional id.
 */
package com.sysania.domain.api.shotl.responses.favorites.FavoritesCreate

data class ResponseFavoritesCreate(
    val id: String? = null
)
