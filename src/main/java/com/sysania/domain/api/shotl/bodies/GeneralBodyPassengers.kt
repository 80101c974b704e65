/*
 * Counts regular and wheelchair passengers under matching JSON keys. Both fields are private, so
 * Kotlin callers cannot read them back.
 */
package com.sysania.domain.api.shotl.bodies

import com.google.gson.annotations.SerializedName

data class GeneralBodyPassengers(
	@SerializedName("regular") private val regular: Int,
	@SerializedName("wheelchair") private val wheelchair: Int
)
