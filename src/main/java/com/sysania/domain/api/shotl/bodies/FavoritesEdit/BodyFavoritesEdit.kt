/*
 * Request body of three required strings (session, id and name), none of which may be null.
 */
package com.sysania.domain.api.shotl.bodies.FavoritesEdit

data class BodyFavoritesEdit(
	val session: String,
	val id: String,
	val name: String
)
