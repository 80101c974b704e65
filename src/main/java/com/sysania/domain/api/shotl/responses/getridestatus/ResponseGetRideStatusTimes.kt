/*
 * Holds three Long time values of a ride status reply, each defaulting to 0.
 */
package com.sysania.domain.api.shotl.responses.getridestatus

data class ResponseGetRideStatusTimes(
    val timestamp: Long = 0,
    val etd: Long = 0,
    val eta: Long = 0
)
