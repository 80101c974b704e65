/*
 * Holds one ride as a mutable, serializable record: the requested and assigned stop locations,
 * expected and effective pickup and drop-off times, passenger and fare-type counts, and grouped
 * payment, vehicle, schedule and multi-area properties. Nested enums classify the ride's type,
 * status and tab. A derived getter splits passengers into seated and wheelchair counts, so 3
 * passengers with wheelchair set gives Passengers(2, 1).
 */
package com.sysania.domain.entities

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property is a var with a default, so an empty Ride can be built and filled in later. Java
 * serialization also writes the nested property objects, so their types must be serializable or
 * writing a Ride fails.
 */
data class Ride(
        var id: String? = null,
        var serverTimeRequest: Long = 0,
        var desiredPickupLocation: ShotlLocation? = null,
        var desiredDropoffLocation: ShotlLocation? = null,
        var pickupStopLocation: ShotlLocation? = null,
        var dropoffStopLocation: ShotlLocation? = null,
        var duration: Long? = null,
        /**
         * Number of passengers
         */
        var passengers: Int = 1,
        var passengersFareTypesCount: MutableMap<String, Int> = mutableMapOf(),
        var wheelchair: Boolean = false,
        var expectedPickupTime: Long? = null,
        var expectedDropOffTime: Long? = null,
        var effectivePickupTime: Long? = null,
        var effectiveDropOffTime: Long? = null,
        var code: String? = null,
        var area: Area? = null,
        var type: TYPE? = null,
        var status: STATUS? = null,
        var tab: TAB? = null,
        var shotlRoutes: MutableList<ShotlRoute> = ArrayList(),
        var walkUntilPickupStopMinutes: Int = 0,
        var walkUntilDesiredDropoffMinutes: Int = 0,
        var paymentsRideProperties: PaymentsRideProperties? = null,
        var vehiclesProperties: VehiclesProperties = VehiclesProperties(),
        var scheduleRideProperties: ScheduleRideProperties = ScheduleRideProperties(),
        var multiareaProperties: MultiareaProperties = MultiareaProperties()
) : Serializable {

    enum class FareType {
        ZONE, FLAT, ZONE_AND_PASSENGER
    }

    enum class TYPE {
        SCHEDULE_RIDE,
        RIDE_NOW,
        REPETITIVE_RIDE,
        FORCED_RIDE
    }

    enum class TAB {
        CURRENT,
        HISTORY
    }

    enum class STATUS {
        SCHEDULED,
        DRAFT,
        VEHICLE_LAUNCHED,
        WAITING_VEHICLE,
        PASSENGER_LAUNCHED,
        ON_BOARD,
        NO_SHOW,
        FINISHED,
        CANCELLED_BY_SYSTEM,
        CANCELLED_BY_PASSENGER,
        CANCELLED_BY_INCIDENCE,
        EXPIRED,
        REJECTED
    }

    // A wheelchair takes the place of one of the passengers
    val getPassengersByType: Passengers
        get() = if (!wheelchair) Passengers(passengers, 0) else Passengers(passengers - 1, 1)
}
