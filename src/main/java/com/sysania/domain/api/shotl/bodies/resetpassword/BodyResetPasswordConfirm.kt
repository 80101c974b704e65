/*
 * Pairs the validation token with the new password to finish a reset.
 */
package com.sysania.domain.api.shotl.bodies.resetpassword

data class BodyResetPasswordConfirm(
    private val validation_token: String,
    private val password: String
)
