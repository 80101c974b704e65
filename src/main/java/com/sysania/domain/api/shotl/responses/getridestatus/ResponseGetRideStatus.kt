package com.sysania.domain.api.shotl.responses.getridestatus

import com.sysania.domain.api.shotl.responses.generalpayments.GeneralResponsePaymentsConfiguration

/**
 * These are the details of a ride.
 */

data class ResponseGetRideStatus(
        val service: String? = null,
        val start: ResponseGetRideStatusLocation? = null,
        val end: ResponseGetRideStatusLocation? = null,
        val status: String? = null,
        val pickup: ResponseGetRideStatusLocation? = null,
        val dropoff: ResponseGetRideStatusLocation? = null,
        val token: String? = null,
        val passengers: Int? = null,
        val service_times: ResponseGetRideStatusTimes? = null,
        val wheelchair: Boolean? = null,
        val current_vehicle: ResponseGetRideStatusVehicle? = null,
        val other_vehicles: List<ResponseGetRideStatusVehicle>? = null,
        val timeline: List<ResponseGetRideStatusTimeLine>? = null,
        val payment_status: String? = null,
        val area_payments_configuration: GeneralResponsePaymentsConfiguration? = null,
        val ride_id: String? = null,
        val payment_client_secret: String? = null,
        val area_id: String? = null
)
