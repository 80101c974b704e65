/*
 * Request body that reports whether a ride was paid, as one boolean.
 */
package com.sysania.domain.api.shotl.bodies.payride

data class BodyPayRide(
    private val paid: Boolean
)
