/*
 * Holds an avatar's optional URL and code for the login profile.
 */
package com.sysania.domain.api.shotl.responses.Login

data class ResponseLoginProfileAvatar(
    val avatar_url: String? = null,
    val avatar_code: String? = null
)
