package com.sysania.domain.api.shotl.responses

/**
 * The token of the new validation; the signup steps are sent under it.
 */
data class ResponseStartSignup(
    val token: String? = null
)
