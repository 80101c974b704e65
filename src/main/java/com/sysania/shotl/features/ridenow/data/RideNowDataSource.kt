/*
 * Each method wraps one ShotlCalls service call in handleApi, together with a mapper from the
 * response to a domain value. The three values are the active ride id, the ride status merged into
 * the given Ride, and a ride-now quote merged the same way. rideStatus converts its result to the
 * three-type MyResult with toMyResult, while the other two return MyResultV2.
 */
package com.sysania.shotl.features.ridenow.data

import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.data.datamanager.api.shotl.v3.toMyResult
import com.sysania.domain.api.shotl.bodies.quoteridenow.BodyQuoteRideNow
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.quoteridenow.toDomain
import com.sysania.domain.entities.Ride
import com.sysania.domain.mappers.RideMapper
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2

class RideNowDataSource(private val shotlCalls: ShotlCalls) {

    /**
     * The id of the ride in progress, blank when there is none.
     */
    suspend fun checkActiveRide(): MyResultV2<String, ApiError> =
        handleApi({ it.body()?.data?.service.orEmpty() }) { shotlCalls.service().checkActiveRide() }

    /**
     * A Ride without an id is requested with an empty id; the mapper expects a response body.
     */
    suspend fun rideStatus(ride: Ride): MyResult<Ride, ApiError, Unit> =
        handleApi({ RideMapper.transform(it.body()!!, ride) }) { shotlCalls.service().getRideStatus(ride.id.orEmpty()) }.toMyResult()

    suspend fun quote(body: BodyQuoteRideNow, ride: Ride): MyResultV2<Ride, ApiError> =
        handleApi({ it.body()!!.toDomain(ride) }) { shotlCalls.service().quoteRideNow(body) }
}
