/*
 * Pairs a type string with an integer count, sent under the JSON keys type and count. Both fields
 * are private, so Kotlin callers cannot read them back.
 */
package com.sysania.domain.api.shotl.bodies

import com.google.gson.annotations.SerializedName

data class GeneralBodyPassengerFareType(
	@SerializedName("type") private val type: String,
	@SerializedName("count") private val count:Int
)
