/*
 * Holds a single nullable validation_token string that defaults to null.
 */
package com.sysania.domain.api.shotl.responses.ResetPasswordAuthorize

data class ResponseResetPasswordAuthorize (
    val validation_token: String? = null,
)
