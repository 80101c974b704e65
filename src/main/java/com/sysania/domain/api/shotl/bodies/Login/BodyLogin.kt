/*
 * Login request body: Gson writes the private fields under their SerializedName keys, with the
 * device details under client_details.
 */
package com.sysania.domain.api.shotl.bodies.Login

import com.google.gson.annotations.SerializedName

data class BodyLogin(
    @SerializedName("phone_number") private val phoneNumber: String,
    @SerializedName("password") private val password: String,
    @SerializedName("client_details") private val clientDetails: BodyLoginClientDetails
)
