/*
 * Wraps the device details so they are nested under the client_details JSON key.
 */
package com.sysania.domain.api.shotl.bodies.SaveTerms

import com.google.gson.annotations.SerializedName

data class BodySaveTerms(
	@SerializedName("client_details") val clientDetails: BodySaveTermsClientDetails
)
