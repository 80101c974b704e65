/*
 * Describes one card, with each field nullable and defaulting to null when not supplied.
 */
package com.sysania.domain.api.shotl.responses.PaymentsGetCards.data

data class ResponsePaymentsGetCardsCard(
    val id: String? = null,
    val last4: String? = null,
    val brand: String? = null,
    val exp_month: Int? = null,
    val exp_year: Int? = null
)
