/*
 * Describes the client device, with property names used directly as the JSON keys.
 */
package com.sysania.domain.api.shotl.bodies.SaveTerms

/**
 * Any device detail may be null; device_os is "android" unless another value is passed.
 */
data class BodySaveTermsClientDetails(
	val device_os_version: String?,
	val device_model: String?,
	val device_manufacturer: String?,
	val device_id: String?,
	val device_name: String?,
	val device_os: String = "android"
)
