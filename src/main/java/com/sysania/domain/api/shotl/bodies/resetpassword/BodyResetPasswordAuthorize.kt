/*
 * Carries a phone number, plus optional language and SMS hash, to start a password reset.
 */
package com.sysania.domain.api.shotl.bodies.resetpassword

data class BodyResetPasswordAuthorize(
    private val phone: String,
    private val language: String?,
    private val hash_sms_code: String?
)
