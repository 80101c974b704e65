/*
 * Looks up the user's active ride and returns it ready for the map, or null when a step fails. It
 * gets the active ride id, fetches that ride's status, and swaps in the full area config when one
 * is available. Rides not yet boarded that have no routes also get a walking route from the
 * desired pickup to the pickup stop. The ride is kept in activeRide between calls, and
 * getDirectionsWalking reads that field, so it only works after invoke has assigned it.
 */
package com.sysania.shotl.features.mapservice.domain

import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.directions.DirectionsParams
import com.sysania.domain.entities.toDesiredPickupLatLongParamsFormat
import com.sysania.domain.entities.toPickupStopLatLongParamsFormat
import com.sysania.shotl.features.areas.data.AreasDataSource
import com.sysania.shotl.features.ridenow.data.RideNowDataSource
import com.sysania.shotl.features.ridenow.domain.GetDirectionsWalkingUseCase
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2

class CheckRideActiveUseCase(
    private val rideNowDataSource: RideNowDataSource,
    private val areasDataSource: AreasDataSource,
    private val getDirectionsWalkingUseCase: GetDirectionsWalkingUseCase,
) : suspend () -> Ride? {
    /**
     * Starts as an empty Ride; invoke writes the id into it before asking for the status, then
     * replaces it with the fetched ride.
     */
    private var activeRide: Ride = Ride()

    override suspend fun invoke(): Ride? {
        val activeRideResult = rideNowDataSource.checkActiveRide()
        if (activeRideResult !is MyResultV2.Ok) {
            return null
        }
        val rideId = activeRideResult.value
        // A blank id means there is no active ride, so no status request is made.
        if (rideId.isBlank()) {
            return null
        }
        activeRide.id = rideId

        val rideStatusResult = rideNowDataSource.rideStatus(ride = activeRide)
        if (rideStatusResult !is MyResult.Ok) {
            return null
        }
        val ride = rideStatusResult.value

        // get area config; a ride without an area is not reported
        val area = ride.area ?: return null
        val areaConfigResult = areasDataSource.getAreaConfig(area)
        // If the area config lookup fails, the ride keeps the area it arrived with instead of
        // failing the whole call.
        if (areaConfigResult is MyResultV2.Ok) {
            ride.area = areaConfigResult.value
        }
        activeRide = ride

        // For example, a SCHEDULED ride with no routes gets walking directions added. Any other
        // status, or a ride that already has routes, is returned unchanged.
        return if (activeRide.shotlRoutes.isEmpty() && isBeforeOnBoard(activeRide.status)) {
            getDirectionsWalking()
        } else {
            activeRide
        }
    }

    /**
     * A null status matches none of these and counts as already onboard.
     */
    private fun isBeforeOnBoard(status: Ride.STATUS?): Boolean {
        return status == Ride.STATUS.SCHEDULED
                || status == Ride.STATUS.DRAFT
                || status == Ride.STATUS.VEHICLE_LAUNCHED
                || status == Ride.STATUS.WAITING_VEHICLE
                || status == Ride.STATUS.PASSENGER_LAUNCHED
    }

    private suspend fun getDirectionsWalking(): Ride? {
        val params = DirectionsParams(
            origin = activeRide.toDesiredPickupLatLongParamsFormat(),
            destination = activeRide.toPickupStopLatLongParamsFormat(),
            type = 0,
            apiKey = "YOUR_GOOGLE_MAPS_API_KEY"
        )

        val directionsResult = getDirectionsWalkingUseCase.invoke(params)
        // If the walking directions fail, the whole call returns null even though an active ride
        // was found.
        return if (directionsResult is MyResultV2.Ok) {
            activeRide.shotlRoutes.add(directionsResult.value)
            activeRide
        } else {
            null
        }
    }
}
