package com.sysania.domain.api.shotl.bodies.validateregisterstep

/**
 * Every field is nullable and private, so callers cannot read them back.
 */
data class BodyValidateRegisterStep(
    private val hash_sms_code: String?,
    private val password: String?,
    private val email: String?,
    private val phone_number: String?,
    private val sms_code: String?,
    private val invitation_code: String?
)
