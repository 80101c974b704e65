package com.sysania.shotl.features.payments.domain

import com.sysania.domain.entities.Area

data class PayRideParams(val rideId: String, val paid: Boolean)

data class ConfirmRidePaymentParams(val rideId: String, val status: String)

data class UpdateRidePaymentMethodParams(val rideId: String, val paymentMethodId: String)

class PaymentMethodsParams

enum class PaymentsProvider { STRIPE, TAP }

/**
 * Which provider takes an area's payments: Stripe where the area has a Stripe account, Tap else.
 */
class GetPaymentsProviderUseCase {
    operator fun invoke(area: Area?): PaymentsProvider =
        if (area?.config?.payments?.accountId.orEmpty().startsWith("acct_")) PaymentsProvider.STRIPE
        else PaymentsProvider.TAP
}
