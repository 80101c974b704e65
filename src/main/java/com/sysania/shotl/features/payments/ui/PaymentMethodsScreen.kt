package com.sysania.shotl.features.payments.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.stripe.android.PaymentMethodsActivity
import com.sysania.domain.entities.payments.MyPaymentMethod
import com.sysania.shotl.common.ui.SharedViewModel
import com.sysania.shotl.features.payments.data.toMyPaymentMethod
import kotlinx.coroutines.launch

/**
 * While this screen is started, [open]s the billing provider's payment-methods screen each time
 * [shared] has the customer and their methods ready (after `setInitPaymentMethods()`).
 */
fun LifecycleOwner.openPaymentMethodsWhenReady(shared: SharedViewModel, open: () -> Unit) = lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        shared.readyToStartActivityPayments.collect { ready ->
            if (ready) {
                open()
                shared.resetNavigationToPaymentMethodsActivity()
            }
        }
    }
}

/**
 * The payment-methods screen's result: the backend's cards follow the ones the customer now has,
 * and the method chosen there, if any, is returned. Other results give null.
 */
fun SharedViewModel.paymentMethodsResult(requestCode: Int, data: Intent?): MyPaymentMethod? {
    if (requestCode != PaymentMethodsActivity.REQUEST_CODE) return null
    comparePaymentMethodListsToAddOrDelete()
    return PaymentMethodsActivity.paymentMethodOf(data)?.toMyPaymentMethod()
}
