@file:JvmName("ResponseLoginKt")

package com.sysania.domain.api.shotl.responses.Login

import com.sysania.domain.entities.MyLatLong
import com.sysania.domain.entities.login.MyLoginFavorites
import com.sysania.domain.entities.login.MyLoginInfo

fun ResponseLogin.toDomain(): MyLoginInfo = MyLoginInfo(
    session = session,
    pushToken = push_token,
    profile = profile?.toDomain(),
    newVersionAvailable = new_version_available,
    versionAvailable = version_available,
    termsAccepted = terms_accepted,
    canAcceptLaterTerms = can_accept_later_terms,
    userFavorites = user_favorites?.map {
        MyLoginFavorites(
            id = it.id,
            name = it.name,
            address = it.address,
            location = it.location?.let { loc -> MyLatLong(loc.latitude, loc.longitude) }
        )
    }
)
