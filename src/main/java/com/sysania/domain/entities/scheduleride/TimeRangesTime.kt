/*
 * Wraps a single nullable Long start value, which stays null when omitted.
 */
package com.sysania.domain.entities.scheduleride

data class TimeRangesTime(
    val start: Long? = null,
)
