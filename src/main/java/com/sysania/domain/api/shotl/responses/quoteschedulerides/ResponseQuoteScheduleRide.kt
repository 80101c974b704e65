package com.sysania.domain.api.shotl.responses.quoteschedulerides

import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseCoordinates
import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseNameCoordinates
import com.sysania.domain.api.shotl.responses.generalpayments.GeneralResponsePaymentPaid

/**
 * Every property is nullable and defaults to null. So an instance can be built from any subset of
 * fields, and every consumer must handle null for each one, including id.
 */
data class ResponseQuoteScheduleRide(
    val id: String? = null,
    val user_id: String? = null,
    val type: String? = null,
    val status: String? = null,
    val code: String? = null,
    val desired_pickup_location: GeneralResponseCoordinates? = null,
    val desired_dropoff_location: GeneralResponseCoordinates? = null,
    val scheduled_pickup_place: GeneralResponseNameCoordinates? = null,
    val scheduled_dropoff_place: GeneralResponseNameCoordinates? = null,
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
