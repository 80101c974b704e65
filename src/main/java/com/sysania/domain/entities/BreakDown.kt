package com.sysania.domain.entities

import java.io.Serializable

/**
 * Java serialization covers breakdownItems too, which is why BreakDownItem also implements
 * Serializable.
 */
data class BreakDown(val originZone: String? = null,
                     val destinationZone: String? = null,
                     val breakdownItems: List<BreakDownItem>? = null,
                     val fareType: Ride.FareType? = null) : Serializable
