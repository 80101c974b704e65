/*
 * Request body for starting signup, reusing the client details type that login requests carry.
 */
package com.sysania.domain.api.shotl.bodies.startsignup

import com.sysania.domain.api.shotl.bodies.Login.BodyLoginClientDetails

data class BodyStartSignup(
    private val client_details: BodyLoginClientDetails
)
