package com.sysania.domain.entities

import java.io.Serializable

/**
 * One leg of a ride: its points, length in metres and minutes.
 */
class ShotlRoute(
    var points: List<MyLatLong> = listOf(),
    var meters: Int? = null,
    var minutes: Int? = null,
) : Serializable
