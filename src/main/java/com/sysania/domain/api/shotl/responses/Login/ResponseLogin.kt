package com.sysania.domain.api.shotl.responses.Login

/**
 * By default, flags mean no new version and terms already accepted.
 */
data class ResponseLogin(
    val session: String? = null,
    val push_token: String? = null,
    val profile: ResponseLoginProfile? = null,
    val new_version_available: Boolean = false,
    val version_available: Int = 0,
    val terms_accepted: Boolean = true,
    val can_accept_later_terms: Boolean = true,
    val user_favorites: List<ResponseLoginFavorites>? = null
)
