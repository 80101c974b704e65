package com.sysania.domain.api.shotl.responses.quoteridenow

import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseCoordinates
import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseLatLngPlace
import com.sysania.domain.api.shotl.responses.generalpayments.GeneralResponsePaymentPaid
import com.sysania.domain.api.shotl.responses.generalpayments.toDomain
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Vehicle
import com.sysania.domain.entities.VehiclesProperties
import com.sysania.utils.orZero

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

fun ResponseQuoteRideNow.toDomain(currentRide: Ride? = null): Ride {
    /**
     * A name that Ride.TYPE lacks makes valueOf throw, and the catch turns that into a null type
     * instead of failing the whole mapping.
     */
    val type = type?.let { rideType ->
        try {
            Ride.TYPE.valueOf(rideType)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Uses the same fallback for status, so an unknown name gives null.
     */
    val status = status?.let { statusType ->
        try {
            Ride.STATUS.valueOf(statusType)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * A ShotlLocation is built even when the place is missing; its name is then null and its
     * coordinates are whatever orZero returns.
     */
    val scheduledPickupPlace = ShotlLocation(
        scheduled_pickup_place?.name,
        scheduled_pickup_place?.location?.latitude.orZero(),
        scheduled_pickup_place?.location?.longitude.orZero()
    )
    val scheduledDropoffPlace = ShotlLocation(
        scheduled_dropoff_place?.name,
        scheduled_dropoff_place?.location?.latitude.orZero(),
        scheduled_dropoff_place?.location?.longitude.orZero()
    )
    /**
     * The vehicle carries only the id, which may be null.
     */
    val vehicle = Vehicle(id = vehicle_id)
    val vehicleProperties = VehiclesProperties(myVehicle = vehicle)
    /**
     * Wheelchair users count as passengers too: 2 regular and 1 wheelchair give 3 passengers with
     * wheelchair true, and no passengers object gives 0 and false.
     */
    val passengersSum = (passengers?.regular ?: 0) + (passengers?.wheelchair ?: 0)
    val wheelchairRequired = (passengers?.wheelchair ?: 0) > 0

    /**
     * Four fields come from currentRide, not from this reply, so they are null when no ride is
     * passed; petition_time falls back to 0.
     */
    return Ride(
        id = id,
        serverTimeRequest = petition_time ?: 0L,
        pickupStopLocation = scheduledPickupPlace,
        dropoffStopLocation = scheduledDropoffPlace,
        passengers = passengersSum,
        wheelchair = wheelchairRequired,
        expectedPickupTime = user_expected_pickup_time,
        expectedDropOffTime = user_expected_dropoff_time,

        desiredPickupLocation = currentRide?.desiredPickupLocation,
        desiredDropoffLocation = currentRide?.desiredDropoffLocation,
        code = currentRide?.code,
        area = currentRide?.area,

        type = type,
        status = status,
        vehiclesProperties = vehicleProperties,
        paymentsRideProperties = payment?.price?.let {
            // Price is set only when both payment and its price are present; otherwise
            // paymentsRideProperties stays null.
            PaymentsRideProperties(
                totalPrice = it.toDomain()
            )
        }
        )
}
