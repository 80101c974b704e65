/*
 * Pairs a validation token with the validation code to check a reset.
 */
package com.sysania.domain.api.shotl.bodies.resetpassword

data class BodyResetPasswordCheck(
    private val validation_token: String,
    private val validation_code: String
)
