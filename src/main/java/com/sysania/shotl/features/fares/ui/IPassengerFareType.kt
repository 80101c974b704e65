package com.sysania.shotl.features.fares.ui

import com.sysania.domain.entities.PassengerFareTypeCount

/**
 * Receives the row item whose plus or minus button was tapped.
 */
interface IPassengerFareType {

    fun addPassenger(pftc: PassengerFareTypeCount)

    fun subtractPassenger(pftc: PassengerFareTypeCount)
}
