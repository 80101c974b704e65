/*
 * A favorite's id, name, address and location, each nullable and defaulting to null.
 */
package com.sysania.domain.entities.login

import com.sysania.domain.entities.MyLatLong

data class MyLoginFavorites(
    val id: String? = null,
    val name: String? = null,
    val address: String? = null,
    val location: MyLatLong? = null)
