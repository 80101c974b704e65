/*
 * Serializable payment settings for an area, plus a helper that turns the fare map into per-key
 * counts.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class PaymentsAreaConfig(
    val paymentsEnabled: Boolean = false,
    val payLaterOnBusAllowed: Boolean = false,
    val accountId: String = "",
    var fareConfig: Map<String, PassengerFareType> = emptyMap()
) : Serializable

/**
 * A null map yields an empty map; REGULAR keys get 1 and every other fare type gets 0.
 */
fun Map<String, PassengerFareType>?.toPassengerFareTypeCount(): MutableMap<String, Int> {
    if (this == null) return mutableMapOf()
    val map = mutableMapOf<String, Int>()
    forEach {
        if (it.value == PassengerFareType.REGULAR) {
            map[it.key] = 1
        } else {
            map[it.key] = 0
        }
    }
    return map
}
