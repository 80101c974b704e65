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
        pushToken = this.pushToken,
        profile = Profile(
            fullName = this.profile?.fullName,
            email = this.profile?.email,
            phone = this.profile?.phone,
            avatar = this.profile?.avatar?.avatarUrl,
            wheelchair = this.profile?.wheelchair.orFalse(),
            payments = this.profile?.payments,
            acceptTerm = this.termsAccepted,
            canAcceptLaterTerms = this.canAcceptLaterTerms
        )
    )
}
