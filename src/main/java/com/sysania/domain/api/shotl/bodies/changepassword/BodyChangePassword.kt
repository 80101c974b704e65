/*
 * Request body holding the old and new password for a password change.
 */
package com.sysania.domain.api.shotl.bodies.changepassword

data class BodyChangePassword(
    private val old_password: String,
    private val new_password: String
)
