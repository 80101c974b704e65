/*
 * Wires the payment parts into Koin, as singles: an ephemeral-key provider, the billing provider's
 * customer source built on it, and the payment-method comparison. SharedViewModel is built on each
 * request from these, the PaymentsDataSource and a Stripe instance passed by the caller. Each
 * payment operation is wrapped as a use case. The two internal helpers wrap the pay-ride and
 * set-card calls of PaymentsDataSource in the same way.
 */
package com.sysania.utils.injection

import com.stripe.android.Stripe
import com.sysania.domain.entities.payments.MyPaymentMethod
import com.sysania.shotl.common.domain.GenericCounterUseCase
import com.sysania.shotl.common.ui.SharedViewModel
import com.sysania.shotl.features.payments.data.PaymentsDataSource
import com.sysania.shotl.features.payments.data.StripeCustomerDataSource
import com.sysania.shotl.features.payments.domain.ComparePaymentMethodsUseCaseExtension
import com.sysania.shotl.features.payments.domain.ConfirmRidePaymentParams
import com.sysania.shotl.features.payments.domain.PayRideParams
import com.sysania.shotl.features.payments.domain.PaymentMethodsParams
import com.sysania.shotl.features.payments.domain.UpdateRidePaymentMethodParams
import com.sysania.usecases.payments.MyEphemeralKeyProvider
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import java.lang.ref.WeakReference

/**
 * Five seconds, given to the GenericCounterUseCase of SharedViewModel.
 */
private const val RIDE_STATUS_POLL_MILLIS = 5_000L

/**
 * Each call forwards its parameter straight to the matching PaymentsDataSource method.
 */
internal fun payRide(payments: PaymentsDataSource) = useCase { p: PayRideParams -> payments.payRide(p) }

internal fun setCard(payments: PaymentsDataSource) = useCase { card: MyPaymentMethod -> payments.setCard(card) }

/** The billing provider's customer and payment methods, the backend's copy of the cards, and the shared payment flows. */
val paymentsModule = module {
    // The key provider gets its own MainScope, created once because this is a single.
    single { MyEphemeralKeyProvider(get(), MainScope()) }
    // As singles, every consumer shares this customer source and the one key provider it wraps.
    single { StripeCustomerDataSource(androidContext(), get<MyEphemeralKeyProvider>()) }
    single { ComparePaymentMethodsUseCaseExtension(get()) }
    // The Stripe instance is a parameter given at resolution and may be null. It is held through a
    // WeakReference, so the view model does not keep it alive.
    viewModel { (stripe: Stripe?) ->
        val customer: StripeCustomerDataSource = get()
        val payments: PaymentsDataSource = get()
        SharedViewModel(
            useCase { _: Unit -> customer.retrieveCurrentCustomer() },
            useCase { _: PaymentMethodsParams -> customer.paymentMethods() },
            get(),
            useCase { p: ConfirmRidePaymentParams -> payments.confirmRidePayment(p) },
            useCase { p: UpdateRidePaymentMethodParams -> payments.updateRidePaymentMethod(p) },
            useCase { rideId: String -> payments.removeRidePaymentMethod(rideId) },
            GenericCounterUseCase(RIDE_STATUS_POLL_MILLIS),
            WeakReference(stripe),
        )
    }
}
