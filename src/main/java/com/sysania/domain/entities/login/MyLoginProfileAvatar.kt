/*
 * Holds a profile avatar as an optional URL and code, both null by default.
 */
package com.sysania.domain.entities.login

data class MyLoginProfileAvatar(
    val avatarUrl: String? = null,
    val avatarCode: String? = null
)
