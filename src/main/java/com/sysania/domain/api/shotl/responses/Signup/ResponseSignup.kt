/*
 * Signup answer carrying only an optional id, null by default.
 */
package com.sysania.domain.api.shotl.responses.Signup

data class ResponseSignup(
    val id: String? = null
)
