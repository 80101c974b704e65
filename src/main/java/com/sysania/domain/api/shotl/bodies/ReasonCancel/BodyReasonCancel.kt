/*
 * Carries a required reason and an optional other_reason that defaults to null when omitted.
 */
package com.sysania.domain.api.shotl.bodies.ReasonCancel

data class BodyReasonCancel(
	private val reason: String,
	private val other_reason: String? = null
)
