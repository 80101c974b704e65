package com.sysania.shotl.features.signup.domain

/**
 * The steps of signing up, in the names the server lists them.
 */
enum class SignupView {
    PHONE,
    SMS_CODE,
    USERNAME,
    EMAIL,
    PASSWORD,
    MULTI,
    TERMS_CONDITIONS,
    TERMS_CONDITIONS_AGE,
    LOCATION,
}
