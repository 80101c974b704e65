/*
 * A favourite with id, name, address and coordinates. Every field is nullable and defaults to
 * null.
 */
package com.sysania.domain.api.shotl.responses.Login

import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseCoordinates

data class ResponseLoginFavorites(
    val id: String? = null,
    val name: String? = null,
    val address: String? = null,
    val location: GeneralResponseCoordinates? = null
)
