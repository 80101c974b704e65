package com.sysania.domain.api.shotl.responses.areaconfig

/**
 * All fields default to null, so a null enabled means unknown, not false.
 */
data class ResponseAreaPayments (
    val enabled: Boolean? = null,
    val in_vehicle: Boolean? = null,
    val account_id: String? = null
)
