package com.sysania.shotl.features.fares.domain

import android.content.res.Resources
import com.sysania.domain.entities.PassengerFareType
import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R

/**
 * Example: {"a"=2, "b"=0} yields one row, for "a" with count 2. Rows follow the map's iteration
 * order, and a key missing from the fare config gets a null type.
 */
fun Map<String, Int>.toView(ride: Ride): MutableList<PassengerFareTypeCount> {
    val listToReturn = arrayListOf<PassengerFareTypeCount>()
    val mapWithoutZeros = this.filter { it.value > 0 }
    mapWithoutZeros.forEach {
        listToReturn.add(
            PassengerFareTypeCount(
                it.key,
                it.key.getFareTypeByName(ride),
                it.value
            )
        )
    }
    return listToReturn
}

/**
 * Unlike toView, this keeps entries whose count is 0 or below, giving one row per map key.
 */
fun Map<String, Int>.toDomain(ride: Ride): List<PassengerFareTypeCount> {
    val listToReturn = arrayListOf<PassengerFareTypeCount>()
    this.forEach {
        listToReturn.add(
            PassengerFareTypeCount(it.key, it.key.getFareTypeByName(ride), it.value)
        )
    }
    return listToReturn
}

/**
 * Returns null when the ride has no area, config, payments or fare config, or when this name is
 * not a key in that config.
 */
private fun String.getFareTypeByName(ride: Ride): PassengerFareType? {
    return ride.area
        ?.config
        ?.payments
        ?.fareConfig
        ?.get(this)
}

/**
 * getQuantityString chooses the plural form for passengerCount, so counts of 1 and 2 may give
 * different wording, depending on the locale's plural rules.
 */
fun PassengerFareType.toFareName(resources: Resources, passengerCount: Int): String {
    return when (this) {
        PassengerFareType.REGULAR -> {
            resources.getQuantityString(R.plurals.regular, passengerCount)
        }
        PassengerFareType.BABY -> {
            resources.getQuantityString(R.plurals.baby, passengerCount)
        }
        PassengerFareType.CHILD -> {
            resources.getQuantityString(R.plurals.child, passengerCount)
        }
        PassengerFareType.TEENAGER -> {
            resources.getQuantityString(R.plurals.teenager, passengerCount)
        }
        PassengerFareType.ADULT -> {
            resources.getQuantityString(R.plurals.adult, passengerCount)
        }
        PassengerFareType.SENIOR -> {
            resources.getQuantityString(R.plurals.senior, passengerCount)
        }
        PassengerFareType.STUDENT -> {
            resources.getQuantityString(R.plurals.student, passengerCount)
        }
        PassengerFareType.RETIRED -> {
            resources.getQuantityString(R.plurals.retired, passengerCount)
        }
        PassengerFareType.VETERAN -> {
            resources.getQuantityString(R.plurals.veteran, passengerCount)
        }
        PassengerFareType.PMR -> {
            resources.getQuantityString(R.plurals.pmr, passengerCount)
        }
        PassengerFareType.SUSCRIPTION_PASS_HOLDER -> {
            // The subscription label is a plain string and stays the same for any count.
            resources.getString(R.string.special_subscription)
        }
        PassengerFareType.INTEGRATED_FARES_CARD_HOLDER -> {
            resources.getQuantityString(R.plurals.card_holder, passengerCount)
        }
        PassengerFareType.HOLDER_CONCESSIONARY_FEE -> {
            resources.getQuantityString(R.plurals.holder_concessionary_fee, passengerCount)
        }
        PassengerFareType.WORKER -> {
            resources.getQuantityString(R.plurals.worker, passengerCount)
        }
        PassengerFareType.SUBSIDIZED -> {
            resources.getQuantityString(R.plurals.subsidized, passengerCount)
        }
        else -> {
            ""
        }
    }
}
