package com.sysania.domain.api.shotl.responses.quoteridenow

import com.sysania.domain.api.shotl.responses.generalpayments.toDomain
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Vehicle
import com.sysania.domain.entities.VehiclesProperties
import com.sysania.utils.orZero

/**
 * Builds a Ride from the quote. Desired locations, code and area are not read from this response;
 * they come from currentRide, and stay null when it is not given.
 */
fun ResponseQuoteRideNow.toDomain(currentRide: Ride? = null): Ride {
    val id = id
    // valueOf throws on a name that is not an exact, case-sensitive constant name. That exception
    // is caught, so an unknown or null type gives a null type.
    val type = type?.let { rideType ->
        let {
            try {
                Ride.TYPE.valueOf(rideType)
            } catch (e: Exception) {
                null
            }
        }
    }
    // Same rule as type: an unknown or null status becomes null.
    val status = status?.let { statusType ->
        let {
            try {
                Ride.STATUS.valueOf(statusType)
            } catch (e: Exception) {
                null
            }
        }
    }
    // A ShotlLocation is always created, even when the place is missing.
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
    val vehicle = Vehicle(vehicleId = vehicle_id)
    val vehicleProperties = VehiclesProperties(vehicle = vehicle)
    // A missing count adds 0, e.g. 2 regular + 1 wheelchair = 3.
    val passengersSum = (passengers?.regular ?: 0) + (passengers?.wheelchair ?: 0)
    val wheelchairRequired = passengers?.wheelchair == 1

    return Ride(
        id = id,
        petitionTime = petition_time ?: 0L,
        scheduledPickupLocation = scheduledPickupPlace,
        scheduledDropoffLocation = scheduledDropoffPlace,
        passengers = passengersSum,
        wheelchairRequired = wheelchairRequired,
        userExpectedPickupTime = user_expected_pickup_time,
        userExpectedDropoffTime = user_expected_dropoff_time,

        desiredPickupLocation = currentRide?.desiredPickupLocation,
        desiredDropoffLocation = currentRide?.desiredDropoffLocation,
        code = currentRide?.code,
        area = currentRide?.area,

        type = type,
        status = status,
        vehicleProperties = vehicleProperties,
        paymentsProperties = payment?.price?.let {
            // Left null when there is no payment or no price.
            PaymentsRideProperties(
                price = it.toDomain()
            )
        }
        )
}
