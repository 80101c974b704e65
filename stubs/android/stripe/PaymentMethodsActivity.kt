// Stand-in for the Stripe billing SDK's payment-methods screen (billing services can't be had here):
// a plain list of the current customer's cards kept by CustomerSession, each one to choose or remove,
// and a form that adds a card as typed, unchecked. Choosing a card returns it as the screen's result;
// back returns none.
package com.stripe.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

class PaymentMethodsActivity : Activity() {
    private lateinit var list: LinearLayout
    private lateinit var error: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Payment methods"
        val number = field("Card number", "number")
        val expiry = field("MM/YY", "expiry")
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; tag = "cards" }
        error = TextView(this).apply { tag = "error" }
        val add = Button(this).apply { text = "Add card"; tag = "add"; setOnClickListener { add(number.text.toString(), expiry.text.toString()) } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(list, number, expiry, add, error).forEach(::addView)
        })
        show()
    }

    private fun field(hint: String, tag: String) = EditText(this).also {
        it.hint = hint
        it.tag = tag
        it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_NORMAL
    }

    private fun show(): Unit = CustomerSession.getInstance().getPaymentMethods(object : PaymentMethodsRetrievalListener {
        override fun onPaymentMethodsRetrieved(paymentMethods: List<PaymentMethod>) {
            list.removeAllViews()
            paymentMethods.forEach { method -> list.addView(row(method)) }
        }

        override fun onError(errorCode: Int, errorMessage: String) {
            error.text = errorMessage
        }
    })

    private fun row(method: PaymentMethod) = LinearLayout(this).apply {
        val card = method.card
        addView(TextView(context).apply {
            text = "•••• ${card?.last4}  ${card?.expiryMonth}/${card?.expiryYear?.rem(100)}"
            tag = method.id
            setOnClickListener { setResult(RESULT_OK, Intent().putExtra(EXTRA_PAYMENT_METHOD, method)); finish() }
        })
        addView(Button(context).apply {
            text = "Remove"
            tag = "remove ${method.id}"
            setOnClickListener { CustomerSession.getInstance().detachPaymentMethod(method.id); show() }
        })
    }

    /** The card as typed, unchecked: its last four digits and its MM/YY expiry. */
    private fun add(number: String, expiry: String) {
        val month = expiry.substringBefore('/').toIntOrNull() ?: 0
        val year = 2000 + (expiry.substringAfter('/', "").toIntOrNull() ?: 0)
        CustomerSession.getInstance().attachCard(number.filter(Char::isDigit), month, year)
        show()
    }

    companion object {
        const val REQUEST_CODE = 6000
        private const val EXTRA_PAYMENT_METHOD = "payment_method"

        fun start(activity: Activity) =
            activity.startActivityForResult(Intent(activity, PaymentMethodsActivity::class.java), REQUEST_CODE)

        fun start(fragment: Fragment) =
            fragment.startActivityForResult(Intent(fragment.requireContext(), PaymentMethodsActivity::class.java), REQUEST_CODE)

        /** The payment method chosen on the screen, if one was. */
        fun paymentMethodOf(data: Intent?): PaymentMethod? = data?.getSerializableExtra(EXTRA_PAYMENT_METHOD) as? PaymentMethod
    }
}
