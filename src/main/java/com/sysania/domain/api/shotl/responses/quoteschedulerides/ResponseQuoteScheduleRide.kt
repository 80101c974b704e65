package com.sysania.domain.api.shotl.responses.quoteschedulerides

import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseCoordinates
import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseNameCoordinates
import com.sysania.domain.api.shotl.responses.generalpayments.GeneralResponsePaymentPaid
import com.sysania.domain.api.shotl.responses.generalpayments.toDomain
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Price
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ScheduleRideProperties
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Vehicle
import com.sysania.domain.entities.VehiclesProperties
import com.sysania.utils.orZero

/**
 * Every field is nullable and defaults to null, so a response that lacks any key still builds; the
 * Long times are passed on without unit conversion.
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

/**
 * The result's round-trip flag and area come from currentRide and all other values come from the
 * response.
 */
fun ResponseQuoteScheduleRide.toDomain(currentRide: Ride): Ride {
    /**
     * Passenger count is regular plus wheelchair after orZero, and wheelchair is set when the
     * wheelchair count is above zero. With 2 regular and 1 wheelchair, for example, that gives 3
     * passengers and wheelchair true. isAvailable is always true here, and the vehicle carries
     * only vehicle_id.
     */
    return Ride(
        id = id,
        type = type.let {
            // A null type fails at it!! and is caught like an unknown name, so any value that
            // can't be parsed leaves type null instead of aborting the mapping.
            try {
                // valueOf needs an exact match with a constant name, case included.
                Ride.TYPE.valueOf(it!!)
            } catch (e: Exception) {
                null
            }
        },
        status = status.let {
            // This is the same lenient parse as type: a null or unknown status becomes null.
            try {
                Ride.STATUS.valueOf(it!!)
            } catch (e: Exception) {
                null
            }
        },
        code = code,
        desiredPickupLocation = ShotlLocation(
            desired_pickup_location?.latitude.orZero(),
            desired_pickup_location?.longitude.orZero()
        ),
        desiredDropoffLocation = ShotlLocation(
            desired_dropoff_location?.latitude.orZero(),
            desired_dropoff_location?.longitude.orZero()
        ),
        pickupStopLocation = ShotlLocation(
            addr = scheduled_pickup_place?.name,
            latitude = scheduled_pickup_place?.location?.latitude.orZero(),
            longitude = scheduled_pickup_place?.location?.longitude.orZero(),
        ),
        dropoffStopLocation = ShotlLocation(
            addr = scheduled_dropoff_place?.name,
            latitude = scheduled_dropoff_place?.location?.latitude.orZero(),
            longitude = scheduled_dropoff_place?.location?.longitude.orZero(),
        ),
        paymentsRideProperties = payment?.price?.let { price ->
            PaymentsRideProperties(
                totalPrice = price.amount.orZero().div(100)
                    .let { Price(it, price.currency ?: "") },
                fareType = price.fare_type.let {
                    try {
                        // The fare type is uppercased before lookup, so the server's casing does
                        // not matter, but a null fare_type still ends up null through the catch.
                        Ride.FareType.valueOf(it!!.uppercase())
                    } catch (e: Exception) {
                        null
                    }
                },
                breakDown = price.breakdown?.toDomain()
            )
        },
        vehiclesProperties = VehiclesProperties(
            myVehicle = Vehicle(

                id = vehicle_id,

                )

        ),
        passengers = passengers?.regular.orZero() + passengers?.wheelchair.orZero(),
        wheelchair = passengers?.wheelchair.orZero() > 0,
        serverTimeRequest = petition_time.orZero(),
        expectedPickupTime = user_expected_pickup_time,
        expectedDropOffTime = user_expected_dropoff_time,
        scheduleRideProperties = ScheduleRideProperties(
            isAvailable = true,
            isRoundTrip = currentRide.scheduleRideProperties.isRoundTrip,
            desiredPickupTime = desired_pickup_time.orZero()
        ),
        area =currentRide.area
    )
}
