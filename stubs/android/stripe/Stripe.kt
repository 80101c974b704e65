// Stand-in for the Stripe billing SDK (billing services can't be had here). No card is ever
// charged: every payment result answers unpaid. Only code among the tests may set
// `Stripe.paymentOutcome` to another status.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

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

    /** The bank's confirmation of a payment: its outcome comes back as a payment result. */
    fun authenticatePayment(activity: Activity, clientSecret: String) =
        activity.startActivityForResult(PaymentAuthActivity.intent(activity, clientSecret), PAYMENT_REQUEST_CODE)

    fun authenticatePayment(fragment: Fragment, clientSecret: String) =
        fragment.startActivityForResult(PaymentAuthActivity.intent(fragment.requireContext(), clientSecret), PAYMENT_REQUEST_CODE)

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000

        /** Unpaid unless a test sets otherwise. */
        @JvmStatic
        var paymentOutcome = StripeIntent.Status.RequiresPaymentMethod
    }
}

suspend fun Stripe.getPaymentIntentResult(requestCode: Int, data: Intent): PaymentIntentResult =
    PaymentIntentResult(StripeIntent(Stripe.paymentOutcome))

/** The confirmation step: answers at once with the payment it was asked about. */
class PaymentAuthActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(CLIENT_SECRET, intent.getStringExtra(CLIENT_SECRET)))
        finish()
    }

    companion object {
        private const val CLIENT_SECRET = "client_secret"
        fun intent(context: Context, clientSecret: String) = Intent(context, PaymentAuthActivity::class.java).putExtra(CLIENT_SECRET, clientSecret)
    }
}
