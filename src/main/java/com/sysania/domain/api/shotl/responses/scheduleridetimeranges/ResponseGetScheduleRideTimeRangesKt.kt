package com.sysania.domain.api.shotl.responses.scheduleridetimeranges

import com.sysania.domain.entities.scheduleride.ScheduleRideTimeRanges

/**
 * A null list stays null instead of becoming empty, and the order is kept.
 */
fun ResponseGetScheduleRideTimeRanges.toDomain() = ScheduleRideTimeRanges(
    time_ranges = time_ranges?.map {
        it.toDomain()
    }
)
