/*
 * Carries a card's paymentMethodId, brand, last4, and expiry month and year.
 */
package com.sysania.domain.entities.setcard

data class SetCardParams(
    val paymentMethodId: String,
    val brand: String,
    val last4: String,
    val expMonth: Int,
    val expYear: Int
)
