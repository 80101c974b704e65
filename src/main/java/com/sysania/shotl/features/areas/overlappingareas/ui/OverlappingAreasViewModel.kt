/*
 * Records the chosen area on the ride, puts the ride in the intent under CURRENT_RIDE and
 * navigates with it.
 */
package com.sysania.shotl.features.areas.overlappingareas.ui

import android.content.Intent
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.toPassengerFareTypeCount
import com.sysania.shotl.common.ui.BaseViewModel

class OverlappingAreasViewModel(
	val ride: Ride,
	private val chooseRideActivityIntent: Intent,
) : BaseViewModel() {

	val overlappingAreas = mutableListOf<Area>()

	fun selectArea(area: Area) {
		ride.area = area
		// Without a fare config the ride keeps its earlier per-fare-type passenger counts.
		area.config?.payments?.fareConfig?.toPassengerFareTypeCount()?.let { passengersFareTypesMap ->
			ride.passengersFareTypesCount = passengersFareTypesMap
		}
		chooseRideActivityIntent.putExtra("CURRENT_RIDE", ride)
		intentTo(chooseRideActivityIntent)
	}

}
