/*
 * Bundles a prebooking day and a day string with an optional pickup location, dropoff location and
 * area id, each of which defaults to null when omitted.
 */
package com.sysania.domain.entities.scheduleride

import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.ShotlLocation

data class ScheduleRideTimeParams(
    val prebookingDay: PrebookingDay,
    val longDay: String,
    val desiredPickUpLocation: ShotlLocation? = null,
    val desiredDropoffLocation: ShotlLocation? = null,
    val areaId: String? = null
)
