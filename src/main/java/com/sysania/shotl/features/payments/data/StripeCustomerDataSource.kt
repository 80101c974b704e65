/*
 * Bridges the Stripe customer session's callbacks to suspend functions. retrieveCurrentCustomer
 * opens the session and must run before paymentMethods, which reads from the same singleton
 * session. Each callback resumes once, with Ok or with an error holding Stripe's message.
 */
package com.sysania.shotl.features.payments.data

import android.content.Context
import com.stripe.android.Customer
import com.stripe.android.CustomerRetrievalListener
import com.stripe.android.CustomerSession
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.PaymentMethod
import com.stripe.android.PaymentMethodsRetrievalListener
import com.sysania.domain.entities.payments.MyPaymentMethod
import com.sysania.shotl.features.payments.domain.model.StripeResponse
import com.sysania.utils.common.MyResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The passenger as the billing provider's customer: the session is opened with the key the backend
 * issues for the logged-in passenger, then the customer's own payment methods are read from it.
 */
class StripeCustomerDataSource(private val context: Context, private val keyProvider: EphemeralKeyProvider) {

    /**
     * Opens the session again on each call, then fetches the customer; true only means the
     * customer was found.
     */
    suspend fun retrieveCurrentCustomer(): MyResult<Boolean, StripeResponse, Unit> = suspendCancellableCoroutine { cont ->
        CustomerSession.initCustomerSession(context, keyProvider)
        CustomerSession.getInstance().retrieveCurrentCustomer(object : CustomerRetrievalListener {
            override fun onCustomerRetrieved(customer: Customer) = cont.resume(MyResult.Ok(true))
            // The error code is dropped; only the message is kept.
            override fun onError(errorCode: Int, errorMessage: String) = cont.resume(MyResult.Err(StripeResponse(errorMessage)))
        })
    }

    /**
     * Uses the session that retrieveCurrentCustomer opened and does not open one itself.
     */
    suspend fun paymentMethods(): MyResult<List<MyPaymentMethod>, StripeResponse, Unit> = suspendCancellableCoroutine { cont ->
        CustomerSession.getInstance().getPaymentMethods(object : PaymentMethodsRetrievalListener {
            override fun onPaymentMethodsRetrieved(paymentMethods: List<PaymentMethod>) =
                cont.resume(MyResult.Ok(paymentMethods.map { it.toMyPaymentMethod() }))
            override fun onError(errorCode: Int, errorMessage: String) = cont.resume(MyResult.Err(StripeResponse(errorMessage)))
        })
    }
}

/**
 * Missing card details give an empty brand and last digits, and an expiry of month 1, 1970.
 */
fun PaymentMethod.toMyPaymentMethod() =
    MyPaymentMethod(id, card?.brand.orEmpty(), card?.last4.orEmpty(), card?.expiryMonth ?: 1, card?.expiryYear ?: 1970)
