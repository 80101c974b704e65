/*
 * Serves scheduled-ride requests by passing them to ShotlCalls: time ranges and confirmation are
 * forwarded as they are. The quote call first builds a BodyQuoteScheduleRides from the cart. Every
 * field except the list of desired pickup times comes from the first ride, so a cart is expected
 * to hold rides that differ only in time.
 */
package com.sysania.shotl.features.scheduleride.common.data

import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.domain.api.shotl.bodies.GeneralBodyPassengerFareType
import com.sysania.domain.api.shotl.bodies.GeneralBodyPassengers
import com.sysania.domain.api.shotl.bodies.confirmride.BodyConfirmRide
import com.sysania.domain.api.shotl.bodies.location.GeneralBodyLatLngPlace
import com.sysania.domain.api.shotl.bodies.quoteschedulerides.BodyQuoteDesiredRequest
import com.sysania.domain.api.shotl.bodies.quoteschedulerides.BodyQuoteScheduleRides
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.scheduleride.ScheduleRideTimeParams
import com.sysania.domain.entities.scheduleride.ScheduleRideTimeRanges
import com.sysania.utils.common.MyResult

class ScheduleRidesDataSourceImpl(private val shotlCalls: ShotlCalls): ScheduleRidesDataSource {
    override suspend fun scheduleRideTimeRanges(params: ScheduleRideTimeParams)
    : MyResult<ScheduleRideTimeRanges, ApiError, Unit> =
        shotlCalls.getScheduleRideTimeRanges(params)

    /**
     * Requires a non-empty cart, since every field but the time list reads ridesFromCart[0]. A
     * missing area id falls back to an empty string and missing locations to a default
     * ShotlLocation.
     */
    override suspend fun quote(ridesFromCart: List<Ride>): MyResult<List<Ride>, ApiError, Unit> {
        val body = BodyQuoteScheduleRides(
            "SCHEDULE_RIDE",
            ridesFromCart[0].area?.id ?: "",
            GeneralBodyLatLngPlace(ridesFromCart[0].desiredPickupLocation ?: ShotlLocation()),
            GeneralBodyLatLngPlace(ridesFromCart[0].desiredDropoffLocation ?: ShotlLocation()),
            ridesFromCart.map { BodyQuoteDesiredRequest(it.scheduleRideProperties.desiredPickupTime) },
            GeneralBodyPassengers(
                if (ridesFromCart[0].passengersFareTypesCount.isNotEmpty())
                    ridesFromCart[0].passengersFareTypesCount.values.sum()
                else ridesFromCart[0].getPassengersByType.regular,
                ridesFromCart[0].getPassengersByType.wheelchair
            ),
            ridesFromCart[0].passengersFareTypesCount.map {
                // One fare-type entry per map key, each carrying that key's passenger count; an
                // empty map yields an empty list.
                GeneralBodyPassengerFareType(
                it.key, it.value
            ) }
        )
    // The first ride is passed along with the body for the call to use as its reference ride.
    return shotlCalls.quoteScheduleRide(body, ridesFromCart[0])
    }

    override suspend fun confirm(rideId: String, paymentMethodId: String): MyResult<Unit, ApiError, Unit> =
            shotlCalls.confirmRide(rideId, BodyConfirmRide(paymentMethodId))
}
