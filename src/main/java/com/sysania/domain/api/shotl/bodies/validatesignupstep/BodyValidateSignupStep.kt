package com.sysania.domain.api.shotl.bodies.validatesignupstep

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyLatLngPlace

/**
 * Every field is nullable and private, so callers cannot read them back. A step sends only the
 * fields it fills; Gson leaves the null ones out.
 */
data class BodyValidateSignupStep(
    private val hash_sms_code: String?,
    private val password: String?,
    private val email: String?,
    private val phone_number: String?,
    private val sms_code: String?,
    private val invitation_code: String?,
    private val country_code: String? = null,
    private val fullname: String? = null,
    private val id_number: String? = null,
    private val birthdate: Long? = null,
    private val location: GeneralBodyLatLngPlace? = null,
    private val wheelchair: Boolean? = null,
    private val gender: Int? = null,
    private val ethnic_group: Int? = null,
    private val age_verified: Boolean? = null
)
