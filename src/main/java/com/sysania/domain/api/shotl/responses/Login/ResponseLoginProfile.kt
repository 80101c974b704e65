/*
 * Holds the login profile and maps it, with its optional avatar, into MyLoginProfile.
 */
package com.sysania.domain.api.shotl.responses.Login

import com.sysania.domain.entities.login.MyLoginProfile
import com.sysania.domain.entities.login.MyLoginProfileAvatar

data class ResponseLoginProfile(
    val fullname: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val avatar: ResponseLoginProfileAvatar? = null,
    val wheelchair: Boolean = false,
    val payments: Boolean? = null
)

/**
 * Arguments are passed by position, so their order must match the MyLoginProfile constructor; a
 * null avatar stays null.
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

/**
 * Maps the snake_case avatar fields onto the domain's camelCase names.
 */
fun ResponseLoginProfileAvatar.toDomain(): MyLoginProfileAvatar =
    MyLoginProfileAvatar(avatarUrl = avatar_url, avatarCode = avatar_code)
