@file:JvmName("ResponseLoginProfileKt")

package com.sysania.domain.api.shotl.responses.Login

import com.sysania.domain.entities.login.MyLoginProfile
import com.sysania.domain.entities.login.MyLoginProfileAvatar

/**
 * Arguments are positional, so their order must match MyLoginProfile's constructor; a null avatar
 * stays null.
 */
fun ResponseLoginProfile.toDomain(): MyLoginProfile{
    return MyLoginProfile(
        this.fullname,
        this.email,
        this.phone,
        this.avatar?.toDomain(),
        this.wheelchair,
        this.payments
    )
}

fun ResponseLoginProfileAvatar.toDomain(): MyLoginProfileAvatar =
    MyLoginProfileAvatar(avatarUrl = avatar_url, avatarCode = avatar_code)
