/*
 * Holds the signup request body, with the optional profile details nested in a BodySignupOthers.
 */
package com.sysania.domain.api.shotl.bodies.Signup

import com.sysania.utils.orFalse
import com.sysania.utils.orZero

/**
 * The five optional details are not stored as fields; they only build the default others, so
 * passing others explicitly overrides them. A null id_number becomes an empty string.
 */
class BodySignup(
    private val token: String,
    private val phone_number: String,
    private val country_code: String,
    private val language: String,
    private val email: String,
    private val password: String,
    private val fullname: String,
    private val wheelchair: Boolean,
    private val age_verified: Boolean? = null,
    gender: Int? = null,
    birthdate: Long? = null,
    ethnic_group: Int? = null,
    veteran_status: Boolean? = null,
    id_number: String? = null,
    private val others: BodySignupOthers = BodySignupOthers(
        gender = gender.orZero(),
        birth_date = birthdate.orZero(),
        veteran_status = veteran_status.orFalse(),
        ethnic_group = ethnic_group.orZero(),
        id_number = id_number.orEmpty()
    )
)
