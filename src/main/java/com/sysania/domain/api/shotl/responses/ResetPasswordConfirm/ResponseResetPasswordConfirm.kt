/*
 * Holds one optional validation_token, null by default when absent.
 */
package com.sysania.domain.api.shotl.responses.ResetPasswordConfirm

data class ResponseResetPasswordConfirm(
    val validation_token: String? = null
)
