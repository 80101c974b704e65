/*
 * Groups the ride-now operations into one value that can be injected, so a caller gets quote,
 * confirm, cancel, directions, walking directions and status together.
 */
package com.sysania.shotl.features.ridenow.domain

import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlRoute
import com.sysania.domain.entities.directions.DirectionsParams
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend

/**
 * Each field is typed by the UseCaseSuspend interface, so any implementation can be supplied, such
 * as QuoteRideNowUseCase for quoteUseCase; confirm and cancel return Unit on success.
 */
data class RideNowUseCasesWrapper(
	val quoteUseCase: UseCaseSuspend<Ride, MyResultV2<Ride, ApiError>>,
	val confirmUseCase: UseCaseSuspend<Ride, MyResult<Unit, ApiError, Unit>>,
	val cancelUseCase: UseCaseSuspend<Ride, MyResult<Unit, ApiError, Unit>>,
	val getDirectionsUseCase: UseCaseSuspend<DirectionsParams, MyResultV2<ShotlRoute, ApiError>>,
	val getDirectionsWalkingUseCase: UseCaseSuspend<DirectionsParams, MyResultV2<ShotlRoute, ApiError>>,
	val rideStatusUseCase: UseCaseSuspend<Ride, MyResult<Ride, ApiError, Unit>>
)
