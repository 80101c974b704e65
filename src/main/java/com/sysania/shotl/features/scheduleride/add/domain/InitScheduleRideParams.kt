/*
 * Holds the inputs for starting a scheduled ride: pickup and drop-off locations, passenger count,
 * wheelchair need, area and whether it is a round trip.
 */
package com.sysania.shotl.features.scheduleride.add.domain

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.ShotlLocation

data class InitScheduleRideParams(
        val desiredPickupLocation: ShotlLocation,
        val desiredDropoffLocation: ShotlLocation,
        val passengers: Int,
        val wheelchair: Boolean,
        val area: Area,
        val isRoundTrip: Boolean
)
