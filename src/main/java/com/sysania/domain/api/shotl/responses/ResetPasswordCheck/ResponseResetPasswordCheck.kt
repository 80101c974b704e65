/*
 * Answer holding a validation_token, null when the server omits it.
 */
package com.sysania.domain.api.shotl.responses.ResetPasswordCheck

data class ResponseResetPasswordCheck(
    val validation_token: String? = null
)
