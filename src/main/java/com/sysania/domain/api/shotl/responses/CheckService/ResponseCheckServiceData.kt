/*
 * The payload of a check-service reply: one nullable service string, null by default.
 */
package com.sysania.domain.api.shotl.responses.CheckService

data class ResponseCheckServiceData(
    val service: String? = null
)
