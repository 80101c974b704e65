/*
 * Serializable payment state carried with one ride: paymentStatus, payLaterActivated and
 * paymentMethodId can change, while price, fare type, breakdown and client secret stay fixed once
 * the object is built.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class PaymentsRideProperties(
        var paymentStatus: STATUS = STATUS.NOT_APPLICABLE,
        var payLaterActivated: Boolean = false,
        val totalPrice: Price? = null,
        val fareType: Ride.FareType? = null,
        val breakDown: BreakDown? = null,
        var paymentMethodId: String? = null,
        val clientSecret: String? = null
) : Serializable {

    enum class STATUS {
        PAID,
        UNPAID,
        PENDING,
        LATER,
        DELETED,
        REQUIRE_ACTION,
        NOT_APPLICABLE
    }
}
