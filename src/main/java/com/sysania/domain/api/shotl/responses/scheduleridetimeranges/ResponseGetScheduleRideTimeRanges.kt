package com.sysania.domain.api.shotl.responses.scheduleridetimeranges

/**
 * The list stays null when the response leaves out time_ranges.
 */
data class ResponseGetScheduleRideTimeRanges(
    val time_ranges: List<ResponseTimeRangesTimes>? = null
)
