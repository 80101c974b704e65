/*
 * Carries the values a signup step may send, from credentials and contact details to profile and
 * location data.
 */
package com.sysania.domain.entities.signup

import com.sysania.domain.entities.ShotlLocation

/**
 * Every field defaults to null, so callers can pass any subset by name and any value they leave
 * out stays null.
 */
data class SignupStepParams(
    val tokenId: String? = null,
    val hashSmsCode: String? = null,
    val password: String? = null,
    val email: String? = null,
    val username: String? = null,
    val phoneNumber: String? = null,
    val countryCode: String? = null,
    val smsCode: String? = null,
    val invitationCode: String? = null,
    val idNumber: String? = null,
    val birthdate: Long? = null,
    val location: ShotlLocation? = null,
    val wheelchair: Boolean? = null,
    val gender: Int? = null,
    val ethnicGroup: Int? = null,
    val ageVerified: Boolean? = null
)
