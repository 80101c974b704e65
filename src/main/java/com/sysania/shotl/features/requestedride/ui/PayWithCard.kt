package com.sysania.shotl.features.requestedride.ui

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.payments.MyPaymentMethod
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.injection.SAVED_CARDS
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/** Pays with the passenger's first card held by the billing backend, or says that none is on file. */
fun BaseActivityV2.payWithSavedCard(pay: (MyPaymentMethod) -> Unit) {
    val savedCards: UseCaseSuspend<Unit, MyResultV2<List<MyPaymentMethod>, ApiError>> = get(SAVED_CARDS)
    lifecycleScope.launch {
        val card = (savedCards(Unit) as? MyResultV2.Ok)?.value?.firstOrNull()
        if (card != null) pay(card) else showToast(getString(R.string.no_credit_card_on_file))
    }
}

/** The payment-choice checkboxes of the quote screens. */
fun ImageView.check(checked: Boolean) = setImageResource(if (checked) R.drawable.checkbox_on else R.drawable.checkbox_off)
