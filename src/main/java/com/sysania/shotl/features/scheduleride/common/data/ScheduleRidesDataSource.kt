/*
 * Suspend contract for scheduled rides: time ranges for the given params, a quote for the cart's
 * rides, and confirming one ride by id with a payment method id. Each returns MyResult with
 * ApiError.
 */
package com.sysania.shotl.features.scheduleride.common.data

import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.scheduleride.ScheduleRideTimeParams
import com.sysania.domain.entities.scheduleride.ScheduleRideTimeRanges
import com.sysania.utils.common.MyResult

interface ScheduleRidesDataSource {
    suspend fun scheduleRideTimeRanges(params: ScheduleRideTimeParams): MyResult<ScheduleRideTimeRanges, ApiError, Unit>

    suspend fun quote(ridesFromCart: List<Ride>): MyResult<List<Ride>, ApiError, Unit>

    suspend fun confirm(rideId: String, paymentMethodId: String): MyResult<Unit, ApiError, Unit>
}
