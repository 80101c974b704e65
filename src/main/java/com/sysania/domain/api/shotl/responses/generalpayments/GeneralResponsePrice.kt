/*
 * Holds an amount, currency and fare type, and links down through breakdown to its zone items.
 */
package com.sysania.domain.api.shotl.responses.generalpayments

data class GeneralResponsePrice(
        val amount: Float? = null,
        val currency: String? = null,
        val fare_type: String? = null,
        val breakdown: BreakDownResponse? = null
)
