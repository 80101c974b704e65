/*
 * Error code, tag and message, each a non-null string that defaults to empty.
 */
package com.sysania.domain.api.shotl.responses

data class ShotlNewAPIError(
    val code: String = "",
    val tag: String = "",
    val message: String = "",
)
