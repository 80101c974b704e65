/*
 * Request body for quoting an immediate ride, bundling the ride type, area, pickup and dropoff
 * places, passengers and fare types.
 */
package com.sysania.domain.api.shotl.bodies.quoteridenow

import com.sysania.domain.api.shotl.bodies.GeneralBodyPassengerFareType
import com.sysania.domain.api.shotl.bodies.GeneralBodyPassengers
import com.sysania.domain.api.shotl.bodies.location.GeneralBodyLatLngPlace
import com.google.gson.annotations.SerializedName

data class BodyQuoteRideNow(
    @SerializedName("type")
    private val type: String,

    @SerializedName("area_id")
    private val areaId: String,

    @SerializedName("desired_pickup_location")
    private val desiredPickupLocation: GeneralBodyLatLngPlace,

    @SerializedName("desired_dropoff_location")
    private val desiredDropoffLocation: GeneralBodyLatLngPlace,

    @SerializedName("passengers")
    private val passengers: GeneralBodyPassengers,

    @SerializedName("passenger_fare_type")
    private val passengersFareType: List<GeneralBodyPassengerFareType>
)
