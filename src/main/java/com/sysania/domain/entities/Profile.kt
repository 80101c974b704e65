/*
 * Mutable user profile with a default for every field; paymentsUsed is the only flag that is
 * nullable, and it defaults to null.
 */
package com.sysania.domain.entities

class Profile(var fullname: String? = null, var email: String? = null, var phone: String? = null, var avatar_url: String? = null, var termsAccepteds: Boolean= true, var canAcceptLaterTerms: Boolean = true, var lastDayLaterButtonClicked: Long = 0L, var wheelchair: Boolean = false, var paymentsUsed: Boolean? = null)
