package com.sysania.domain.api.shotl.responses.areaconfig

/**
 * Every field is nullable and defaults to null, so absent sections stay null.
 */
data class ResponseAreaConfig (
        val area_id: String? = null,
        val area_name: String? = null,
        val service: ResponseAreaConfigService? = null,
        val timezone: String? = null,
        val payments: ResponseAreaPayments? = null,
        val pricing: ResponseAreaPricing? = null,
        val typeform: ResponseAreaTypeform? = null
)
