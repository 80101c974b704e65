package com.sysania.domain.api.shotl.responses.areaconfig

/**
 * Holds only area_code, which stays null when it is not supplied.
 */
data class ResponseAreaTypeform (
    val area_code: String? = null
)
