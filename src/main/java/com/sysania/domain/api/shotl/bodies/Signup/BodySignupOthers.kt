/*
 * Carries the optional profile details that BodySignup nests under its others field.
 */
package com.sysania.domain.api.shotl.bodies.Signup

class BodySignupOthers(
    private val gender: Int?,
    private val birth_date: Long?,
    private val ethnic_group: Int?,
    private val veteran_status: Boolean?,
    private val id_number: String?
)
