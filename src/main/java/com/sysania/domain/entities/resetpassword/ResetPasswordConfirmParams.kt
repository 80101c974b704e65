/*
 * Pairs a validation token with a password; both are required and non-null.
 */
package com.sysania.domain.entities.resetpassword

data class ResetPasswordConfirmParams(
    val validationToken: String, val password: String
)
