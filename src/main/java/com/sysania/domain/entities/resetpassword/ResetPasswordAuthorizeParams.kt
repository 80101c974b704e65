/*
 * Carries the phone number for a password reset; language and hashSmsCode may be null.
 */
package com.sysania.domain.entities.resetpassword

data class ResetPasswordAuthorizeParams(
    val phone: String,
    val language: String?,
    val hashSmsCode: String?
)
