/*
 * Request body that updates a profile's full name, email and wheelchair flag.
 */
package com.sysania.domain.api.shotl.bodies.profile

data class BodyProfile(
    private val fullname: String,
    private val email: String,
    private val wheelchair: Boolean
)
