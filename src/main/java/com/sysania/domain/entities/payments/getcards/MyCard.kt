/*
 * Describes a card with every field nullable and no defaults, so callers must supply each one.
 */
package com.sysania.domain.entities.payments.getcards

data class MyCard(
    val id: String?,
    val expMonth: Int?,
    val expYear: Int?,
    val last4: String?,
    val brand: String?
)
