/*
 * Holds an optional list of time-range entries, which is null when none is supplied.
 */
package com.sysania.domain.entities.scheduleride

data class ScheduleRideTimeRanges(
    val timeRanges: List<TimeRangesTime>? = null
)
