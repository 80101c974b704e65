/*
 * Shared view model that exposes a ride-status notifier with start and stop controls, and runs the
 * ride payment flows: loading the customer and payment methods before the payment methods screen
 * opens, re-checking that list, confirming a ride payment from a Stripe result intent, and
 * updating or removing a ride's payment method. Each operation launches in viewModelScope, awaits
 * an injected use case and branches on MyResult Ok, Err or NoInternet to set a flow that the UI
 * observes. Stripe is held weakly, so confirmRidePayment must cope with it being gone.
 */
package com.sysania.shotl.common.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.payments.MyPaymentMethod
import com.sysania.shotl.common.domain.GenericCounterUseCaseInterface
import com.sysania.shotl.features.payments.domain.ComparePaymentMethodsUseCaseExtension
import com.sysania.shotl.features.payments.domain.ConfirmRidePaymentParams
import com.sysania.shotl.features.payments.domain.PaymentMethodsParams
import com.sysania.shotl.features.payments.domain.UpdateRidePaymentMethodParams
import com.sysania.shotl.features.payments.domain.model.StripeResponse
import com.sysania.utils.Log
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setValueAndNull
import com.stripe.android.Stripe
import com.stripe.android.getPaymentIntentResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SharedViewModel(
    private val retrieveCurrentCustomerUseCase: UseCaseSuspend<Unit, MyResult<Boolean, StripeResponse, Unit>>,
    private val getPaymentMethodsUseCase: UseCaseSuspend<PaymentMethodsParams, MyResult<List<MyPaymentMethod>, StripeResponse, Unit>>,
    private val comparePaymentMethodsUseCase: ComparePaymentMethodsUseCaseExtension,
    private val confirmRidePaymentUseCase: UseCaseSuspend<ConfirmRidePaymentParams, MyResult<Unit, ApiError, Unit>>,
    private val updateRidePaymentMethodUseCase: UseCaseSuspend<UpdateRidePaymentMethodParams, MyResult<Unit, ApiError, Unit>>,
    private val removeRidePaymentMethodUseCase: UseCaseSuspend<String, MyResult<Unit, ApiError, Unit>>,
    private val getRideStatusCounter: GenericCounterUseCaseInterface,
    private val stripe: WeakReference<Stripe>
): BaseViewModel() {

    private val TAG = this::class.java.simpleName

//1.---------Ride-making status section------------------------------------
    val getRideStatusNotifier: StateFlow<Boolean> = getRideStatusCounter(Unit)

    /**
     * Starts the counter whose invoke(Unit) result was captured once as getRideStatusNotifier when
     * the view model was built. Start and stop act on that same counter and never replace the
     * notifier flow.
     */
    fun startGetRideStatusTimer() {
        getRideStatusCounter.startTimer()
    }

    fun stopGetRideStatusTimer() {
        getRideStatusCounter.stopTimer()
    }
//1.----------------------------------------------------------------



//2.---------Payments section------------------------------------
//All payment logic is here, payment data collection
    private val _readyToStartActivityPayments = MutableStateFlow(false)
    /**
     * Becomes true only after both the customer call and the payment methods call succeed, which
     * tells the UI it may open the payments screen.
     */
    val readyToStartActivityPayments: StateFlow<Boolean> = _readyToStartActivityPayments
    private val _isRidePaymentConfirmed = MutableStateFlow<Boolean?>(null)
    /**
     * Null is the initial value and means no outcome yet. True or false reports the result of the
     * last confirmRidePayment call; the other two nullable flows below follow the same pattern.
     */
    val isRidePaymentConfirmed: MutableStateFlow<Boolean?> = _isRidePaymentConfirmed
    private val _isPaymentMethodRemoved = MutableStateFlow<Boolean?>(null)
    val isPaymentMethodRemoved: MutableStateFlow<Boolean?> = _isPaymentMethodRemoved
    private val _isPaymentMethodUpdated = MutableStateFlow<Boolean?>(null)
    val isPaymentMethodUpdated: MutableStateFlow<Boolean?> = _isPaymentMethodUpdated

    /**
     * Clears the ready flag before loading so a true value left from an earlier run cannot trigger
     * navigation ahead of fresh data. On customer success the loading flag stays on and
     * retrieveInitCurrentPaymentMethods clears it. Err is logged and NoInternet only hides
     * loading.
     */
    fun setInitPaymentMethods() {
        _showLoading.value= true
        _readyToStartActivityPayments.value = false
        viewModelScope.launch {
            when(val response = retrieveCurrentCustomerUseCase(Unit)) {
                is MyResult.Ok -> {
                    // Starts a second coroutine instead of awaiting here, so loading remains
                    // visible until that call completes.
                    retrieveInitCurrentPaymentMethods()
                }
                is MyResult.Err -> {
                    Log.d(TAG, "retrieve current customer async error: ${response.error}")
                    _showLoading.value= false
                }
                is MyResult.NoInternet -> _showLoading.value = false
            }
        }
    }

    private fun retrieveInitCurrentPaymentMethods() {

        viewModelScope.launch {
            when (val response = getPaymentMethodsUseCase(PaymentMethodsParams())) {
                is MyResult.Ok -> {
                    _showLoading.value = false
                    // The fetched list reaches comparePaymentMethodsUseCase before the ready flag
                    // turns true, so it is already stored when the UI reacts to the flag.
                    comparePaymentMethodsUseCase.setPaymentMethods(response.value)
                    _readyToStartActivityPayments.value = true
                }
                is MyResult.Err -> {
                    Log.d(TAG, "retrieve current payments async error: ${response.error}")
                    _showLoading.value = false
                }
                is MyResult.NoInternet -> _showLoading.value = false
            }
        }
    }

    /**
     * A StateFlow replays its latest value to new collectors, so the UI resets the flag after
     * navigating to stop it from opening the screen again.
     */
    fun resetNavigationToPaymentMethodsActivity(){
        _readyToStartActivityPayments.value = false
    }

    /**
     * Fetches the current list and passes it to the compare use case's invoke. No loading
     * indicator is shown and no result flow is set. Err is only logged and NoInternet is ignored.
     */
    fun comparePaymentMethodListsToAddOrDelete(){
        viewModelScope.launch {
            when (val response = getPaymentMethodsUseCase(PaymentMethodsParams())) {
                is MyResult.Ok -> {
                    comparePaymentMethodsUseCase(response.value)
                }
                is MyResult.Err -> {
                    Log.d(TAG, "retrieve current payments async error: ${response.error}")
                }
                is MyResult.NoInternet -> {}
            }
        }
    }

    /**
     * Does nothing unless Stripe recognises requestCode and data as a payment result. If the weak
     * Stripe reference is cleared, it reports false at once without calling the backend.
     */
    fun confirmRidePayment(data: Intent, requestCode: Int, ride: Ride) {
        stripe.get()?.let { stripe ->
            if (stripe.isPaymentResult(requestCode, data)) {
                viewModelScope.launch {
                    // runCatching turns an exception from the suspending Stripe call into a false
                    // outcome, so the coroutine does not fail.
                    val result = runCatching {
                        stripe.getPaymentIntentResult(
                            requestCode,
                            data
                        )
                    }
                    if (result.isFailure) {
                        setValueAndNull(_isRidePaymentConfirmed, false)
                        return@launch
                    }
                    val paymentIntent = result.getOrThrow()
                    Log.d(TAG, "SCA -> " + paymentIntent.intent.status)
                    // A ride without an id or an intent without a status falls back to an empty
                    // string, and that value is still sent in the confirmation request.
                    val rideId= ride.id ?: ""
                    val paymentIntentStatus= paymentIntent.intent.status?.code ?: ""
                    // Ok reports true. Err and NoInternet both report false, so the UI cannot tell
                    // a backend error from a lost connection.
                    when (val response = confirmRidePaymentUseCase(ConfirmRidePaymentParams(rideId,paymentIntentStatus ))) {
                        is MyResult.Ok -> {
                            setValueAndNull(_isRidePaymentConfirmed, true)
                        }
                        is MyResult.Err -> {
                            val errResponse = response.error
                            setValueAndNull(_isRidePaymentConfirmed, false)
                            MyResult.Err(Unit)
                        }
                        is MyResult.NoInternet -> setValueAndNull(_isRidePaymentConfirmed, false)

                    }
                }
            }
        } ?: setValueAndNull(_isRidePaymentConfirmed, false)
    }

    /**
     * Sends the payment method id already stored on the ride's paymentsRideProperties, so the
     * caller must set it before calling. A missing id or method becomes an empty string.
     */
    fun updateRidePaymentMethod(ride: Ride){
        viewModelScope.launch {
            val rideId= ride.id ?: ""
            val paymentMethodToUpdate= ride.paymentsRideProperties?.paymentMethodId?: ""
            when (updateRidePaymentMethodUseCase(UpdateRidePaymentMethodParams(rideId, paymentMethodToUpdate))) {
                is MyResult.Ok -> {
                    setValueAndNull(_isPaymentMethodUpdated, true)
                }
                is MyResult.Err -> {
                    setValueAndNull(_isPaymentMethodUpdated, false)
                }
                is MyResult.NoInternet -> setValueAndNull(_isPaymentMethodUpdated, false)

            }
        }
    }

    /**
     * Only the ride id is sent, with an empty string when the id is null. Err and NoInternet both
     * report false.
     */
    fun removeRidePaymentMethod(ride: Ride){
        viewModelScope.launch {
            val rideId= ride.id ?: ""
            when (removeRidePaymentMethodUseCase(rideId)) {
                is MyResult.Ok -> setValueAndNull(_isPaymentMethodRemoved, true)
                is MyResult.Err -> {
                    setValueAndNull(_isPaymentMethodRemoved, false)
                }
                is MyResult.NoInternet -> setValueAndNull(_isPaymentMethodRemoved, false)

            }
        }
    }
//2.---------Payments section----------------------------------------------------------------------------------------------

}
