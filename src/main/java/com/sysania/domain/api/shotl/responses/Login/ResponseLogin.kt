package com.sysania.domain.api.shotl.responses.Login

import com.sysania.domain.entities.MyLatLong
import com.sysania.domain.entities.login.MyLoginFavorites
import com.sysania.domain.entities.login.MyLoginInfo

/**
 * Flags that are not nullable fall back to constructor defaults: no new version, version 0, terms
 * accepted and later acceptance allowed.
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

/**
 * A null profile or favorites list stays null rather than becoming empty.
 */
fun ResponseLogin.toDomain(): MyLoginInfo = MyLoginInfo(
    session = session,
    pushToken = push_token,
    profile = profile?.toDomain(),
    newVersionAvailable = new_version_available,
    versionAvailable = version_available,
    termsAccepted = terms_accepted,
    canAcceptLaterTerms = can_accept_later_terms,
    userFavorites = user_favorites?.map {
        /**
         * A null location stays null; otherwise its latitude and longitude become a MyLatLong.
         */
        MyLoginFavorites(
            id = it.id,
            name = it.name,
            address = it.address,
            location = it.location?.let { loc -> MyLatLong(loc.latitude, loc.longitude) }
        )
    }
)
