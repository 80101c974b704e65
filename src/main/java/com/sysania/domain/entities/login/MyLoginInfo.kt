/*
 * Maps login data to a domain User: toUser copies the session and push token and builds a Profile
 * from the optional nested profile, with both terms flags taken from the top level.
 */
package com.sysania.domain.entities.login

import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User
import com.sysania.utils.orFalse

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

/**
 * Safe calls leave profile fields null when the profile or its avatar is absent; wheelchair is
 * nullable after the safe call, so it goes through orFalse.
 */
fun MyLoginInfo.toUser(): User {
    return User(
        session = this.session,
        pushNotificationsToken = this.pushToken,
        profile = Profile(
            fullname = this.profile?.fullName,
            email = this.profile?.email,
            phone = this.profile?.phone,
            avatar_url = this.profile?.avatar?.avatarUrl,
            wheelchair = this.profile?.wheelchair.orFalse(),
            paymentsUsed = this.profile?.payments,
            termsAccepteds = this.termsAccepted,
            canAcceptLaterTerms = this.canAcceptLaterTerms
        )
    )
}
