package com.sysania.shotl.features.requestedride.ui

import android.webkit.WebView
import android.widget.ImageView
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.features.payments.domain.PaymentsProvider
import com.sysania.shotl.features.tappayprovider.domain.ScreenTapState
import com.sysania.utils.hide
import com.sysania.utils.show
import java.lang.ref.WeakReference

/**
 * Pays in app as the area's provider takes it: Tap on its checkout page in [webView]; Stripe with
 * the card chosen on the payment-methods screen, which the shared view model opens once it has the
 * customer's methods (its result comes back to onActivityResult).
 */
fun BaseActivityV2.payInApp(provider: PaymentsProvider, webView: WebView, loadCheckout: (WeakReference<WebView>) -> Unit) =
    if (provider == PaymentsProvider.TAP) {
        webView.show()
        loadCheckout(WeakReference(webView))
    } else sharedViewModel.setInitPaymentMethods()

/** How the Tap checkout ended: paid goes on with [paid], a failure shows its message; any end closes the page. */
fun BaseActivityV2.onCheckout(state: ScreenTapState, webView: WebView, paid: () -> Unit) {
    if (state !is ScreenTapState.None) webView.hide()
    when (state) {
        is ScreenTapState.Success -> paid()
        is ScreenTapState.Error -> state.message?.let { showToast(getString(it)) }
        else -> {}
    }
}

/** The payment-choice checkboxes of the quote screens. */
fun ImageView.check(checked: Boolean) = setImageResource(if (checked) R.drawable.checkbox_on else R.drawable.checkbox_off)
