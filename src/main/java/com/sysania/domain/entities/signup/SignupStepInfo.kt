/*
 * Holds optional signup step details, and both fields default to null.
 */
package com.sysania.domain.entities.signup

data class SignupStepInfo(
    val minAge: Int? = null,
    val views: List<String>? = null
)
