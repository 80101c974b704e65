/*
 * Holds the ride and edits its passengersFareTypesCount map in place on each plus or minus. After
 * each edit it publishes the whole map, converted to a fresh list, through passengersUpdated,
 * which stays null until the first change.
 */
package com.sysania.shotl.features.fares.ui

import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.features.fares.domain.toDomain
import com.sysania.utils.orZero
import com.sysania.utils.setNullAndValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PassengerFareTypeViewModel constructor(val ride: Ride) : BaseViewModel() {

    private val _passengersUpdated = MutableStateFlow<List<PassengerFareTypeCount>?>(null)
    val passengersUpdated: StateFlow<List<PassengerFareTypeCount>?> = _passengersUpdated

    /**
     * Items without an id are ignored. Example: an entry of 2 becomes 3, and the updated list,
     * zero counts included, is emitted.
     */
    fun addPassenger(pftc: PassengerFareTypeCount){
        pftc.id?.let {
            ride.passengersFareTypesCount[it] = ride.passengersFareTypesCount[it].orZero() + 1
            _passengersUpdated.setNullAndValue(ride.passengersFareTypesCount.toDomain(ride))
        }
    }

    fun subtractPassenger(pftc: PassengerFareTypeCount){
        pftc.id?.let {
            // Counts never go below zero, because a missing entry or a count of 0 leaves the map
            // unchanged and emits nothing.
            if (ride.passengersFareTypesCount[it] != null && ride.passengersFareTypesCount[it].orZero() > 0) {
                ride.passengersFareTypesCount[it] = ride.passengersFareTypesCount[it].orZero() - 1
                _passengersUpdated.setNullAndValue(ride.passengersFareTypesCount.toDomain(ride))
            }
        }
    }
}
