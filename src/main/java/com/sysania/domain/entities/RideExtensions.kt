/*
 * Null-tolerant helpers that read a Ride's area config and locations. Missing config counts as
 * false.
 */
package com.sysania.domain.entities

fun Ride.isPaymentsEnabledInArea(): Boolean = area?.config?.payments?.paymentsEnabled == true

fun Ride.isPayLaterOnBusAllowedInArea(): Boolean = area?.config?.payments?.payLaterOnBusAllowed == true

fun Ride.isTotalPriceSet(): Boolean = paymentsRideProperties?.totalPrice != null

/**
 * Seconds the user has to book a ride-now quote: the area's setting, else 30.
 */
fun Ride.secondsToBookRN(): Int = area?.config?.secondsToBookRN ?: 30

/**
 * Gives "lat,lng" text, and a null location yields "null,null". The pickup stop helper below
 * behaves the same way.
 */
fun Ride.toDesiredPickupLatLongParamsFormat(): String =
    "${desiredPickupLocation?.latitude},${desiredPickupLocation?.longitude}"

fun Ride.toPickupStopLatLongParamsFormat(): String =
    "${pickupStopLocation?.latitude},${pickupStopLocation?.longitude}"
