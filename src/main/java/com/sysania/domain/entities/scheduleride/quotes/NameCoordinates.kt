/*
 * Pairs a name with a MyLatLong location, defaulting to an empty name and a default MyLatLong.
 */
package com.sysania.domain.entities.scheduleride.quotes

import com.sysania.domain.entities.MyLatLong

data class NameCoordinates(
    val name: String = "",
    val location: MyLatLong = MyLatLong()
)
