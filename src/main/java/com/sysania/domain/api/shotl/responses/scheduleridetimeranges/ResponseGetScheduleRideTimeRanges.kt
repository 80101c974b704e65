/*
 * Converts the parsed time-ranges response into a domain ScheduleRideTimeRanges, mapping each
 * range item to a TimeRangesTime that carries only its start.
 */
package com.sysania.domain.api.shotl.responses.scheduleridetimeranges

import com.sysania.domain.entities.scheduleride.ScheduleRideTimeRanges
import com.sysania.domain.entities.scheduleride.TimeRangesTime

data class ResponseGetScheduleRideTimeRanges(
    val time_ranges: List<ResponseTimeRangesTimes>? = null
)

fun ResponseGetScheduleRideTimeRanges.toDomain() = ScheduleRideTimeRanges(
    timeRanges = time_ranges?.map {
        it.toDomain()
    }
)

fun ResponseTimeRangesTimes.toDomain() = TimeRangesTime(start = start)
