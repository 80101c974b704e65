package com.sysania.domain.api.shotl.bodies.confirmride

import com.google.gson.annotations.SerializedName

/**
 * A null payment method confirms the ride to be paid later.
 */
data class BodyConfirmRide(
    @SerializedName("payment_method_id") private val paymentMethodId: String?
)
