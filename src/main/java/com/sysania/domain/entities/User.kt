/*
 * A user's session, push token and profile; each may be null.
 */
package com.sysania.domain.entities

class User(
    val session: String? = null,
    val pushNotificationsToken: String? = null,
    val profile: Profile? = null,
)
