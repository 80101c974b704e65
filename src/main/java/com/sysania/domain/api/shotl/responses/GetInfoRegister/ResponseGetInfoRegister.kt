/*
 * Holder with a nullable id, minimum age and list of view names.
 */
package com.sysania.domain.api.shotl.responses.GetInfoRegister

data class ResponseGetInfoRegister(
    val id: String? = null,
    val min_age: Int? = null,
    val views: List<String>? = null
)
