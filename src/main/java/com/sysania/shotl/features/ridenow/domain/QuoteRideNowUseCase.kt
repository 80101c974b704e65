package com.sysania.shotl.features.ridenow.domain

import com.sysania.domain.api.shotl.bodies.GeneralBodyPassengerFareType
import com.sysania.domain.api.shotl.bodies.GeneralBodyPassengers
import com.sysania.domain.api.shotl.bodies.location.GeneralBodyLatLngPlace
import com.sysania.domain.api.shotl.bodies.quoteridenow.BodyQuoteRideNow
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.features.ridenow.data.RideNowDataSource
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend

class QuoteRideNowUseCase(private val rideNowDataSource: RideNowDataSource) :
	UseCaseSuspend<Ride, MyResultV2<Ride, ApiError>> {
	override suspend operator fun invoke(params: Ride): MyResultV2<Ride, ApiError> {
		// A missing area or location becomes an empty id or a default ShotlLocation instead of
		// failing here. With per-fare-type counts present, regular is their sum: {A:2, B:1} gives
		// 3. Otherwise the by-type regular count is used. The wheelchair count goes into wheelchair.
		return rideNowDataSource.quote(
			body = BodyQuoteRideNow(
				type = "RIDE_NOW",
				areaId = params.area?.id ?: "",
				desiredPickupLocation = GeneralBodyLatLngPlace(params.desiredPickupLocation ?: ShotlLocation()),
				desiredDropoffLocation = GeneralBodyLatLngPlace(params.desiredDropoffLocation ?: ShotlLocation()),
				passengers = GeneralBodyPassengers(
					regular = if (params.passengersFareTypesCount.isNotEmpty())
						params.passengersFareTypesCount.values.sum()
					else params.getPassengersByType.regular,
					wheelchair = params.getPassengersByType.wheelchair
				),
				passengersFareType = params.passengersFareTypesCount.map { (key, count) ->
					GeneralBodyPassengerFareType(
						key,
						count
					)
				}
			),
			params
		)
	}
}
