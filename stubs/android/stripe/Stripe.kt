// Stand-in for the Stripe billing SDK (billing services can't be had here). No card is ever
// charged: every payment result answers unpaid. Only code among the tests may set
// `Stripe.paymentOutcome` to another status.
package com.stripe.android

import android.content.Context
import android.content.Intent

interface EphemeralKeyUpdateListener {
    fun onKeyUpdate(stripeResponseJson: String)
    fun onKeyUpdateFailure(responseCode: Int, message: String)
}

interface EphemeralKeyProvider {
    fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener)
}

class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException("PaymentConfiguration was not initialized")
    }
}

class StripeIntent(val status: Status?) {
    enum class Status(val code: String) {
        RequiresPaymentMethod("requires_payment_method"),
        Succeeded("succeeded"),
    }
}

class PaymentIntentResult(val intent: StripeIntent)

class Stripe(context: Context, val publishableKey: String) {
    fun isPaymentResult(requestCode: Int, data: Intent?): Boolean =
        requestCode == PAYMENT_REQUEST_CODE && data != null

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000

        /** Unpaid unless a test sets otherwise. */
        @JvmStatic
        var paymentOutcome = StripeIntent.Status.RequiresPaymentMethod
    }
}

suspend fun Stripe.getPaymentIntentResult(requestCode: Int, data: Intent): PaymentIntentResult =
    PaymentIntentResult(StripeIntent(Stripe.paymentOutcome))
