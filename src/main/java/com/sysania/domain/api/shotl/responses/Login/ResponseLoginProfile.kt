package com.sysania.domain.api.shotl.responses.Login

/**
 * wheelchair defaults to false, but payments stays nullable, keeping unknown apart from false.
 */
data class ResponseLoginProfile(
    val fullname: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val avatar: ResponseLoginProfileAvatar? = null,
    val wheelchair: Boolean = false,
    val payments: Boolean? = null
)
