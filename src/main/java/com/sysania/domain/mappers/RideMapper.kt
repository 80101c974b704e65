/*
 * Converts ride API responses into `Ride` entities. The first `transform` takes a ride-status
 * response and writes it into a given `Ride`. That covers its locations, the assigned vehicle with
 * a route built from the timeline, the other vehicles, payment data and area. `transform2` and the
 * second `transform` build fresh `Ride` objects from a list of schedule quotes and differ only in
 * how the schedule flags are set. Enum fields are parsed by constant name, so an unknown string
 * becomes null, or `NOT_APPLICABLE` for payment, instead of throwing.
 */
package com.sysania.domain.mappers

import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.api.shotl.responses.quoteschedulerides.ResponseQuoteScheduleRide
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Stop
import com.sysania.domain.entities.Vehicle
import com.sysania.utils.orFalse

class RideMapper {
    companion object {
        /**
         * Updates `currentRide` in place and returns that same instance, so callers holding it see
         * every change. Absent scalar fields get defaults: id "", passengers 1, times `0L`. The
         * location, vehicle, `timeline` and `other_vehicles` blocks use `!!` and indexing, so
         * those parts must be present, with at least two coordinates each. If one is missing, the
         * call throws with `currentRide` already partly overwritten by the earlier assignments.
         */
        fun transform(
            responseGetRideStatus: ResponseGetRideStatus,
            currentRide: Ride
        ): Ride {

            currentRide.id = responseGetRideStatus.service ?: ""

            // `valueOf` needs the exact constant name, including letter case; any other string is
            // caught and stored as null, the same as a missing status.
            val status = responseGetRideStatus.status?.let {
                try {
                    Ride.STATUS.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }

            currentRide.status = status

            currentRide.passengers = responseGetRideStatus.passengers ?: 1

            currentRide.wheelchair = responseGetRideStatus.wheelchair.orFalse()

            // The code reads coordinate index 0 as latitude and index 1 as longitude; a coordinate
            // list shorter than two throws `IndexOutOfBoundsException`.
            currentRide.pickupStopLocation = ShotlLocation().apply {
                addr = responseGetRideStatus.pickup?.addr
                latitude = responseGetRideStatus.pickup?.geo?.coordinates!![0]
                longitude = responseGetRideStatus.pickup!!.geo?.coordinates!![1]
                stopId = responseGetRideStatus.pickup!!.station
            }

            currentRide.dropoffStopLocation = ShotlLocation().apply {
                addr = responseGetRideStatus.dropoff?.addr
                latitude = responseGetRideStatus.dropoff?.geo?.coordinates!![0]
                longitude = responseGetRideStatus.dropoff!!.geo?.coordinates!![1]
                stopId = responseGetRideStatus.dropoff!!.station
            }

            // `start` and `end` fill the desired locations, while `pickup` and `dropoff` above
            // fill the stop locations.
            currentRide.desiredPickupLocation = ShotlLocation().apply {
                addr = responseGetRideStatus.start?.addr
                latitude = responseGetRideStatus.start?.geo?.coordinates!![0]
                longitude = responseGetRideStatus.start!!.geo?.coordinates!![1]
                stopId = responseGetRideStatus.start!!.station
            }

            currentRide.desiredDropoffLocation = ShotlLocation().apply {
                addr = responseGetRideStatus.end?.addr
                latitude = responseGetRideStatus.end?.geo?.coordinates!![0]
                longitude = responseGetRideStatus.end!!.geo?.coordinates!![1]
                stopId = responseGetRideStatus.end!!.station
            }

            // A missing `service_times` leaves all three times at `0L`; `eta` feeds the drop-off
            // time and `etd` the pickup time.
            currentRide.serverTimeRequest = responseGetRideStatus.service_times?.timestamp ?: 0L

            currentRide.expectedDropOffTime = responseGetRideStatus.service_times?.eta ?: 0L

            currentRide.expectedPickupTime = responseGetRideStatus.service_times?.etd ?: 0L

            // A new `Vehicle` is built on each call and replaces the previous one, so nothing from
            // the old vehicle survives.
            val vehicle = Vehicle().apply {
                currentLocation = ShotlLocation().apply {
                    latitude = responseGetRideStatus.current_vehicle?.position?.geo?.coordinates!![0]
                    longitude = responseGetRideStatus.current_vehicle?.position!!.geo?.coordinates!![1]
                }
                id = responseGetRideStatus.current_vehicle!!.id
                driver = responseGetRideStatus.current_vehicle!!.name
                model = responseGetRideStatus.current_vehicle!!.car


                val stops = ArrayList<Stop>()
                // Route order follows timeline order. Each entry gets one action, checked in this
                // order: `pickup_here`, `dropoff_here`, then the `special_event` strings. For
                // example, an entry with both flags true becomes `PICKUP_HERE`, and an
                // unrecognised event becomes `OTHER`.
                responseGetRideStatus.timeline!!.forEach {
                    val stop = Stop()

                    if (it.pickup_here) {
                        stop.action = Stop.ACTION.PICKUP_HERE
                    } else if (it.dropoff_here) {
                        stop.action = Stop.ACTION.DROPOFF_HERE
                    } else if (it.special_event == "BREAK") {
                        stop.action = Stop.ACTION.BREAK
                    } else if (it.special_event == "SHIFT_CHANGE") {
                        stop.action = Stop.ACTION.SHIFT_CHANGE
                    } else {
                        stop.action = Stop.ACTION.OTHER
                    }

                    stop.addr = it.stop
                    stop.passengers_pickups = it.pickups
                    stop.passengers_dropoffs = it.dropoffs
                    stop.stopHour = it.time

                    stops.add(stop)
                }

                route = stops
            }

            currentRide.vehiclesProperties.myVehicle = vehicle

            val otherVehicles = ArrayList<Vehicle>()

            // `other_vehicles` must be non-null; an empty list gives an empty `otherVehicles`.
            // Each vehicle uses the same index 0 latitude, index 1 longitude reading.
            responseGetRideStatus.other_vehicles!!.forEach {
                otherVehicles.add(Vehicle().apply {
                    currentLocation = ShotlLocation().apply {
                        latitude = it.position?.geo?.coordinates!![0]
                        longitude = it.position?.geo?.coordinates!![1]
                    }
                    id = it.id
                    driver = it.name
                    model = it.car
                })
            }

            currentRide.vehiclesProperties.otherVehicles = otherVehicles

            // Payment properties are rebuilt only when the area has payments active, keeping the
            // passenger's pay-later choice. Otherwise the previous value on currentRide is left unchanged.
            if (responseGetRideStatus.area_payments_configuration?.active.orFalse()) {

                // An unknown or missing payment status falls back to `NOT_APPLICABLE`, unlike the
                // ride status above, which becomes null.
                val statusPayment = responseGetRideStatus.payment_status?.let {
                    try {
                        PaymentsRideProperties.STATUS.valueOf(it)
                    } catch (e: Exception) {
                        PaymentsRideProperties.STATUS.NOT_APPLICABLE
                    }
                } ?: PaymentsRideProperties.STATUS.NOT_APPLICABLE

                // Only the status, the earlier pay-later flag (false if there was no previous
                // properties object) and the client secret carry values. The four middle arguments
                // are passed as null, so whatever the previous object held there is dropped.
                currentRide.paymentsRideProperties = PaymentsRideProperties(
                    statusPayment,
                    currentRide.paymentsRideProperties?.payLaterActivated.orFalse(),
                    null,
                    null,
                    null,
                    null,
                    responseGetRideStatus.payment_client_secret
                )
            }

            // `code` comes from `ride_id`, while `id` above comes from `service`.
            currentRide.code = responseGetRideStatus.ride_id

            // The area is known by id until its config is loaded.
            responseGetRideStatus.area_id?.takeIf { it != currentRide.area?.id }?.let {
                // A new `Area` is created only when the id differs, so an area already loaded with
                // the same id keeps its data. A null `area_id` leaves the current area untouched.
                currentRide.area = Area(id = it)
            }

            return currentRide
        }

        /**
         * Builds one new `Ride` per quote, in input order; an empty list returns an empty list.
         * Every result is marked available.
         */
        fun transform2(
            responseQuoteScheduleRides: List<ResponseQuoteScheduleRide>
        ): List<Ride> {
            val resultRides = ArrayList<Ride>()
            // `map` is used only for its side effect of filling `resultRides`; the list it returns
            // is discarded.
            responseQuoteScheduleRides.map {
                resultRides.add(Ride().apply {

                    id = it.id

                    // `type` and `status` are parsed like the ride status above: null or unknown
                    // names become null.
                    type = it.type?.let { type ->
                        try {
                            Ride.TYPE.valueOf(type)
                        } catch (e: java.lang.Exception) {
                            null
                        }
                    }
                    status = it.status?.let { state ->
                        try {
                            Ride.STATUS.valueOf(state)
                        } catch (e: java.lang.Exception) {
                            null
                        }
                    }

                    code = it.code
                    desiredPickupLocation = ShotlLocation().apply {
                        // Missing desired locations become (0.0, 0.0) rather than null, and
                        // desired locations carry no address.
                        latitude = it.desired_pickup_location?.latitude ?: 0.0
                        longitude = it.desired_pickup_location?.longitude ?: 0.0
                    }

                    desiredDropoffLocation = ShotlLocation().apply {
                        latitude = it.desired_dropoff_location?.latitude ?: 0.0
                        longitude = it.desired_dropoff_location?.longitude ?: 0.0
                    }

                    // A missing scheduled place gives a null address and zero coordinates.
                    pickupStopLocation = ShotlLocation().apply {
                        addr = it.scheduled_pickup_place?.name
                        latitude = it.scheduled_pickup_place?.location?.latitude ?: 0.0
                        longitude = it.scheduled_pickup_place?.location?.longitude ?: 0.0
                    }

                    dropoffStopLocation = ShotlLocation().apply {
                        addr = it.scheduled_dropoff_place?.name
                        latitude = it.scheduled_dropoff_place?.location?.latitude ?: 0.0
                        longitude = it.scheduled_dropoff_place?.location?.longitude ?: 0.0
                    }

                    // Only the vehicle id is known from a quote; the other vehicle fields stay at
                    // `Vehicle` defaults.
                    val vehicle = Vehicle()
                    vehicle.id = it.vehicle_id
                    vehiclesProperties.myVehicle = vehicle
                    // The total counts both kinds; for example, 2 regular and 1 wheelchair gives
                    // 3, and a missing `passengers` gives 0.
                    passengers =
                        (it.passengers?.regular ?: 0) + (it.passengers?.wheelchair ?: 0)
                    wheelchair = it.passengers?.wheelchair?.compareTo(1) == 0
                    // `petition_time` defaults to `0L`, but the expected pickup and drop-off times
                    // are copied without a default.
                    serverTimeRequest = it.petition_time ?: 0L
                    expectedPickupTime = it.user_expected_pickup_time
                    expectedDropOffTime = it.user_expected_dropoff_time
                    scheduleRideProperties.desiredPickupTime =
                        it.desired_pickup_time ?: 0L
                    scheduleRideProperties.isAvailable = true
                })
            }
            return resultRides
        }

        /**
         * Same per-quote mapping as `transform2`. Instead of forcing availability, it copies
         * `isAvailable`, `longDay` and `isRoundTrip` from `rideToGetInfo` onto every result;
         * `rideToGetInfo` is only read.
         */
        fun transform(
            responseQuoteScheduleRides: List<ResponseQuoteScheduleRide>,
            rideToGetInfo: Ride
        ): List<Ride> {
            val resultRides = ArrayList<Ride>()
            responseQuoteScheduleRides.map {
                resultRides.add(Ride().apply {

                    id = it.id

                    type = it.type?.let { type ->
                        try {
                            Ride.TYPE.valueOf(type)
                        } catch (e: java.lang.Exception) {
                            null
                        }
                    }
                    status = it.status?.let { state ->
                        try {
                            Ride.STATUS.valueOf(state)
                        } catch (e: java.lang.Exception) {
                            null
                        }
                    }

                    code = it.code
                    desiredPickupLocation = ShotlLocation().apply {
                        latitude = it.desired_pickup_location?.latitude ?: 0.0
                        longitude = it.desired_pickup_location?.longitude ?: 0.0
                    }

                    desiredDropoffLocation = ShotlLocation().apply {
                        latitude = it.desired_dropoff_location?.latitude ?: 0.0
                        longitude = it.desired_dropoff_location?.longitude ?: 0.0
                    }

                    pickupStopLocation = ShotlLocation().apply {
                        addr = it.scheduled_pickup_place?.name
                        latitude = it.scheduled_pickup_place?.location?.latitude ?: 0.0
                        longitude = it.scheduled_pickup_place?.location?.longitude ?: 0.0
                    }

                    dropoffStopLocation = ShotlLocation().apply {
                        addr = it.scheduled_dropoff_place?.name
                        latitude = it.scheduled_dropoff_place?.location?.latitude ?: 0.0
                        longitude = it.scheduled_dropoff_place?.location?.longitude ?: 0.0
                    }

                    val vehicle = Vehicle()
                    vehicle.id = it.vehicle_id
                    vehiclesProperties.myVehicle = vehicle
                    passengers =
                        (it.passengers?.regular ?: 0) + (it.passengers?.wheelchair ?: 0)
                    wheelchair = it.passengers?.wheelchair?.compareTo(1) == 0
                    serverTimeRequest = it.petition_time ?: 0L
                    expectedPickupTime = it.user_expected_pickup_time
                    expectedDropOffTime = it.user_expected_dropoff_time
                    scheduleRideProperties.desiredPickupTime =
                        it.desired_pickup_time ?: 0L
                    // Every ride in the result gets the same three flag values, taken from the
                    // single `rideToGetInfo`.
                    scheduleRideProperties.isAvailable = rideToGetInfo.scheduleRideProperties.isAvailable
                    scheduleRideProperties.longDay = rideToGetInfo.scheduleRideProperties.longDay
                    scheduleRideProperties.isRoundTrip = rideToGetInfo.scheduleRideProperties.isRoundTrip
                })
            }
            return resultRides
        }
    }
}
