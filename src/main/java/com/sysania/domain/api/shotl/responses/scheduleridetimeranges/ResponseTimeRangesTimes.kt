/*
 * Holds one time-range item from the response, whose start defaults to null when absent.
 */
package com.sysania.domain.api.shotl.responses.scheduleridetimeranges

data class ResponseTimeRangesTimes(
    val start: Long? = null
)
