/*
 * Holds one breakdown line with fare type, kind, passenger count and price, each defaulting to
 * null.
 */
package com.sysania.domain.api.shotl.responses.generalpayments

data class BreakDownItemResponse(
        val passenger_fare_type: String? = null,
        val passenger_fare_type_kind: String? = null,
        val passenger_count: Int? = null,
        val price_amount: Float? = null
)
