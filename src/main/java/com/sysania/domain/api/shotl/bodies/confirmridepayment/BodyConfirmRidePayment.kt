/*
 * Request body that sends a ride payment confirmation as one status string.
 */
package com.sysania.domain.api.shotl.bodies.confirmridepayment

data class BodyConfirmRidePayment(
    private val status: String
)
