/*
 * Maps payment answers into domain Price and BreakDown values. The JvmName lets Java call them as
 * static methods of GeneralPaymentsMappers.
 */
@file:JvmName("GeneralPaymentsMappers")

package com.sysania.domain.api.shotl.responses.generalpayments

import com.sysania.domain.entities.BreakDown
import com.sysania.domain.entities.BreakDownItem
import com.sysania.domain.entities.PassengerFareType
import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.domain.entities.Price
import com.sysania.utils.orZero

/**
 * For amounts given in cents: 250 becomes 2.5.
 */
fun GeneralResponsePrice.toDomain(): Price = Price(amount.orZero().div(100), currency ?: "")

/**
 * For amounts already given in currency units.
 */
fun GeneralResponsePrice.toDomainNoDivide(): Price = Price(amount.orZero(), currency ?: "")

/**
 * Matches an enum constant by name after uppercasing the input, so case does not matter. A null or
 * unknown name gives null.
 */
private inline fun <reified T : Enum<T>> String?.toEnumOrNull(): T? =
    this?.let { name -> enumValues<T>().firstOrNull { it.name == name.uppercase() } }

/**
 * Zone names are preferred over zone fields. A null breakdown_items gives a null item list rather
 * than an empty one.
 */
fun BreakDownResponse.toDomain(): BreakDown = BreakDown(
    originZone = origin_zone_name ?: origin_zone,
    destinationZone = destination_zone_name ?: destination_zone,
    breakdownItems = breakdown_items?.map {
        BreakDownItem(
            PassengerFareTypeCount(
                id = it.passenger_fare_type,
                type = it.passenger_fare_type_kind.toEnumOrNull<PassengerFareType>(),
                count = it.passenger_count
            ),
            it.price_amount
        )
    }
)
