/*
 * Describes a payment card where only id is required; the others default to empty strings, month 1
 * and year 1970.
 */
package com.sysania.domain.entities.payments

data class MyPaymentMethod(
    val id: String,
    val brand: String = "",
    val last4: String = "",
    val expMonth: Int = 1,
    val expYear: Int = 1970
)
