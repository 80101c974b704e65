/*
 * Response of a sign-up step check, holding an optional id, minimum age and views.
 */
package com.sysania.domain.api.shotl.responses.validatesignupstep

data class ResponseValidateSignupStep(val id: String? = null,
                                      val min_age: Int? = null,
                                      val views: List<String>? = null)
