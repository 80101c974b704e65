package com.sysania.domain.entities.favorites

import com.sysania.domain.entities.MyLatLong

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class MyFavorite(
    val id: String = "",
    val name: String = "",
    val address: String = "",
    val location: MyLatLong = MyLatLong()
)
