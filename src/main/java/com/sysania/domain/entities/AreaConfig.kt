/*
 * Ride settings for one area: enabled ride kinds and wheelchair support, passenger limit, payment
 * setup and booking timing, all Serializable.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class AreaConfig(
    val wheelchairEnabled: Boolean = false,
    val rideNowEnabled: Boolean = false,
    val scheduleRideEnabled: Boolean = false,
    val maxPassengers: Int = 0,
    val payments: PaymentsAreaConfig? = null,
    val typeformCode: String? = null,
    val secondsToBookRN: Int? = null,
    val secondsToBookSR: Int? = null,
    val maxAdvanceDays: Int? = null
) : Serializable
