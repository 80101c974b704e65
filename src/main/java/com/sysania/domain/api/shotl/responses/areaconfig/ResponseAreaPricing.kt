/*
 * Nullable currency and per-ticket price for an area, both defaulting to null.
 */
package com.sysania.domain.api.shotl.responses.areaconfig

data class ResponseAreaPricing (
    val currency: String? = null,
    val price_per_ticket: Float? = null
)
