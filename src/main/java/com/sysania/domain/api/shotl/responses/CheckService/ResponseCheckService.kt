/*
 * Holds a check-service reply's status, payload and error, each nullable and null by default.
 */
package com.sysania.domain.api.shotl.responses.CheckService

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

data class ResponseCheckService(
    val status: String? = null,
    val data: ResponseCheckServiceData? = null,
    val error: ShotlNewAPIError? = null
)
