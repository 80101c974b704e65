/*
 * Card body with four nullable private fields, reachable only through serialization and data-class
 * methods.
 */
package com.sysania.domain.api.shotl.bodies.PaymentsCard

data class BodyPaymentsCard(
    private val brand: String?,
    private val last4: String?,
    private val exp_month: Int?,
    private val exp_year: Int?
)
