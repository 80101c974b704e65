package com.sysania.domain.entities.login

/**
 * When not supplied, terms count as accepted and may be accepted later.
 */
data class MyLoginInfo(
    val session: String? = null,
    val pushToken: String? = null,
    val profile: MyLoginProfile? = null,
    val newVersionAvailable: Boolean = false,
    val versionAvailable: Int = 0,
    val termsAccepted : Boolean = true,
    val canAcceptLaterTerms: Boolean = true,
    val userFavorites: List<MyLoginFavorites>? = null
)
