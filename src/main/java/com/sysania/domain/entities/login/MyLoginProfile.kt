/*
 * Login profile fields; all default to null except wheelchair, which defaults to false.
 */
package com.sysania.domain.entities.login

data class MyLoginProfile(
    val fullName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val avatar: MyLoginProfileAvatar? = null,
    val wheelchair: Boolean = false,
    val payments: Boolean? = null
)
