package com.sysania.domain.api.shotl.responses.getridestatus

import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseCoordinatesType

/**
 * geo.coordinates holds [latitude, longitude]; station is the id of the stop, if any.
 */
data class ResponseGetRideStatusLocation(
    val addr: String? = null,
    val geo: GeneralResponseCoordinatesType? = null,
    val station: String? = null
)

data class ResponseGetRideStatusVehicleLocation(
    val geo: GeneralResponseCoordinatesType? = null
)

/**
 * One stop of the vehicle's route; time is in seconds since the epoch.
 */
data class ResponseGetRideStatusTimeLine(
    val pickup_here: Boolean = false,
    val dropoff_here: Boolean = false,
    val special_event: String? = null,
    val stop: String? = null,
    val pickups: Int = 0,
    val dropoffs: Int = 0,
    val time: Long = 0
)
