// Stand-in for the Stripe billing SDK's customer session (billing services can't be had here): the
// current customer is the one named by the ephemeral key the app's key provider hands over, and the
// billing service's own record of each customer's payment methods is kept here, in memory, apart
// from the app backend's copy of the cards.
package com.stripe.android

import android.content.Context
import org.json.JSONObject
import java.io.Serializable
import java.util.UUID

class PaymentMethod(val id: String, val card: Card?) : Serializable {
    class Card(val brand: String?, val last4: String, val expiryMonth: Int, val expiryYear: Int) : Serializable
}

class Customer(val id: String)

interface CustomerRetrievalListener {
    fun onCustomerRetrieved(customer: Customer)
    fun onError(errorCode: Int, errorMessage: String)
}

interface PaymentMethodsRetrievalListener {
    fun onPaymentMethodsRetrieved(paymentMethods: List<PaymentMethod>)
    fun onError(errorCode: Int, errorMessage: String)
}

class CustomerSession private constructor(private val keyProvider: EphemeralKeyProvider) {
    private var customerId: String? = null

    /** Asks the key provider for a key; the customer is the one the key is for. */
    fun retrieveCurrentCustomer(listener: CustomerRetrievalListener) {
        keyProvider.createEphemeralKey(API_VERSION, object : EphemeralKeyUpdateListener {
            override fun onKeyUpdate(stripeResponseJson: String) {
                val id = runCatching { customerOf(JSONObject(stripeResponseJson)) }.getOrNull()
                customerId = id
                if (id != null) listener.onCustomerRetrieved(Customer(id)) else listener.onError(401, "Invalid ephemeral key")
            }

            override fun onKeyUpdateFailure(responseCode: Int, message: String) = listener.onError(responseCode, message)
        })
    }

    fun getPaymentMethods(listener: PaymentMethodsRetrievalListener) {
        val id = customerId ?: return listener.onError(401, "No customer retrieved")
        listener.onPaymentMethodsRetrieved(methods(id).toList())
    }

    /** A new card for the current customer, as typed: no brand is told. */
    fun attachCard(number: String, expiryMonth: Int, expiryYear: Int) {
        methods(customerId!!).add(PaymentMethod("pm_" + UUID.randomUUID().toString().replace("-", "").take(24),
            PaymentMethod.Card(null, number.takeLast(4), expiryMonth, expiryYear)))
    }

    fun detachPaymentMethod(id: String) {
        methods(customerId!!).removeAll { it.id == id }
    }

    companion object {
        private const val API_VERSION = "2020-03-02"
        private val record = mutableMapOf<String, MutableList<PaymentMethod>>()
        private var instance: CustomerSession? = null

        @JvmStatic
        fun initCustomerSession(context: Context, ephemeralKeyProvider: EphemeralKeyProvider) {
            instance = CustomerSession(ephemeralKeyProvider)
        }

        @JvmStatic
        fun getInstance(): CustomerSession =
            instance ?: throw IllegalStateException("CustomerSession was not initialized")

        private fun methods(customerId: String) = synchronized(record) { record.getOrPut(customerId) { mutableListOf() } }

        /** The customer a live key was issued for, or null. */
        private fun customerOf(key: JSONObject): String? {
            if (!key.getString("secret").startsWith("ek_") || key.getLong("expires") * 1000 < System.currentTimeMillis()) return null
            val owners = key.getJSONArray("associated_objects")
            return (0 until owners.length()).map { owners.getJSONObject(it) }.firstOrNull { it.getString("type") == "customer" }?.getString("id")
        }
    }
}
