/*
 * Pairs a validation token with an SMS code; both are required and non-null.
 */
package com.sysania.domain.entities.resetpassword

data class ResetPasswordCheckParams(
    val validationToken: String,
    val smsCode: String
)
