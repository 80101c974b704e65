package com.sysania.domain.entities.login

import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User
import com.sysania.utils.orFalse

/**
 * A null profile still yields a Profile with null fields; both terms flags come from the login
 * info, not the profile.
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
