/*
 * Request body carrying one ride payment method id, null when none is given.
 */
package com.sysania.domain.api.shotl.bodies.updateridepaymentmethod

data class BodyUpdateRidePaymentMethod(
    val payment_method_id: String? = null
)
