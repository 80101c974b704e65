/*
 * Answer to deleting a favourite, carrying only an optional id.
 */
package com.sysania.domain.api.shotl.responses.favorites.FavoritesDelete

data class ResponseFavoritesDelete(
    val id: String? = null
)
