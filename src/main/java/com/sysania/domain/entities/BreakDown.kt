/*
 * Models a fare breakdown by zone and derives passenger counts per fare type, preferring breakdown
 * counts over fare-config counts.
 */
package com.sysania.domain.entities

import com.sysania.utils.orZero
import java.io.Serializable

data class BreakDown(val originZone: String? = null,
                     val destinationZone: String? = null,
                     val breakdownItems: List<BreakDownItem>? = null,
                     val fareType: Ride.FareType? = null) : Serializable

fun BreakDown?.passengerFareTypeMap(fareConfig: Map<String, PassengerFareType>): MutableMap<String, Int> {
	val fromConfig = fareConfig.toPassengerFareTypeCount()
	val breakdown = this?.breakdownItems
	// A null breakdown or an empty item list returns the config counts.
	if (breakdown.isNullOrEmpty()) return fromConfig
	// Items sharing an id keep the last item's count, and a missing id becomes an empty-string
	// key.
	val fromBreakdown = breakdown.associate { item ->
		val id = item.passengerFareTypeCount?.id.orEmpty()
		id to item.passengerFareTypeCount?.count.orZero()
	}.toMutableMap()
	// Counts from the breakdown win only if they cover every fare type of the config
	return if (fromConfig.isEmpty() || fromConfig.keys.all { it in fromBreakdown.keys }) {
		fromBreakdown
	} else {
		// For example, config keys adult and child with items only for adult end here.
		fromConfig
	}
}

fun List<BreakDownItem>?.toView() = this?.filter { item ->
	item.passengerFareTypeCount?.count.orZero() > 0
}
