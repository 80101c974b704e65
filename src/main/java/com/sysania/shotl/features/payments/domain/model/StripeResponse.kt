package com.sysania.shotl.features.payments.domain.model

/**
 * Why a call to the billing provider failed.
 */
data class StripeResponse(val message: String?)
