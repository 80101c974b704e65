package com.sysania.domain.api.shotl.responses.quoteridenow

import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseCoordinates
import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseLatLngPlace
import com.sysania.domain.api.shotl.responses.generalpayments.GeneralResponsePaymentPaid

/**
 * Every field is nullable and defaults to null, so a partly filled quote still builds. Unlike the
 * ride status times, which default to 0, these times are Long? values, so an absent time stays
 * null instead of reading as 0.
 */
data class ResponseQuoteRideNow(
    val id: String? = null,
    val user_id: String? = null,
    val type: String? = null,
    val status: String? = null,
    val desired_pickup_location: GeneralResponseCoordinates? = null,
    val desired_dropoff_location: GeneralResponseCoordinates? = null,
    val scheduled_pickup_place: GeneralResponseLatLngPlace? = null,
    val scheduled_dropoff_place: GeneralResponseLatLngPlace? = null,
    val desired_pickup_time: Long? = null,
    val desired_dropoff_time: Long? = null,
    val user_expected_pickup_time: Long? = null,
    val user_expected_dropoff_time: Long? = null,
    val effective_pickup_time: Long? = null,
    val effective_dropoff_time: Long? = null,
    val petition_time: Long? = null,
    val passengers: GeneralResponsePassengers? = null,
    val payment: GeneralResponsePaymentPaid? = null,
    val vehicle_id: String? = null

)
