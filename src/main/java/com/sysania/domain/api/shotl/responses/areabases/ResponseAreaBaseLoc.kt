package com.sysania.domain.api.shotl.responses.areabases

/**
 * Both coordinates are nullable; the Place mapping falls back through orZero.
 */
data class ResponseAreaBaseLoc(
    val type: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
