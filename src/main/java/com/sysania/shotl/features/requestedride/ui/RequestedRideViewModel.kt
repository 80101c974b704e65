/*
 * Drives the screen where a user reviews a requested ride before booking it: it exposes timing,
 * location and price figures read from the ride, a confirm button label that follows a countdown,
 * and a web view for a tap payment provider. Confirmation runs as a chain of coroutines in
 * viewModelScope: an optional card update, the confirm use case, an optional pay step, a status
 * fetch, and finally a navigation event carrying the ride. Card update and confirm failures
 * surface through showError, while after a successful confirm every outcome ends in the same
 * navigation. The ride instance is mutated in place by updatePayLater and confirm before it is
 * sent.
 */
package com.sysania.shotl.features.requestedride.ui

import android.content.Context
import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.ShotlRoute
import com.sysania.domain.entities.isPayLaterOnBusAllowedInArea
import com.sysania.domain.entities.isPaymentsEnabledInArea
import com.sysania.domain.entities.isTotalPriceSet
import com.sysania.domain.entities.payments.MyPaymentMethod
import com.sysania.domain.entities.secondsToBookRN
import com.sysania.shotl.R
import com.sysania.shotl.common.domain.GenericCounterUseCaseInterface
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.NavigationEvent
import com.sysania.shotl.features.payments.domain.GetPaymentsProviderUseCase
import com.sysania.shotl.features.payments.domain.PayRideParams
import com.sysania.shotl.features.ridenow.domain.RideNowUseCasesWrapper
import com.sysania.shotl.features.tappayprovider.domain.GetTapProviderStateUseCase
import com.sysania.shotl.features.tappayprovider.domain.ScreenTapState
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import com.sysania.shotl.features.tappayprovider.domain.toUrl
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.core.UseCase
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setNullAndValue
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RequestedRideViewModel(
    val ride: Ride,
    private val intentTemporalVehicleActivity: Intent,
    private val rideNowUseCasesWrapper: RideNowUseCasesWrapper,
    private val tapUrlParams: TapUrlParams,
    private val applicationContext: Context,
    val counter: GenericCounterUseCaseInterface,
    private val getMinutesToPickUpUseCase: UseCase<Ride, Int>,
    private val getTapProviderStateUseCase: GetTapProviderStateUseCase,
    private val payRideUseCase: UseCaseSuspend<PayRideParams, MyResult<Unit?, ApiError, Unit>>,
    val getPaymentsProviderUseCase: GetPaymentsProviderUseCase,
    private val setCardUseCase: UseCaseSuspend<MyPaymentMethod, MyResult<Unit?, ApiError, Unit>>,
    private val localUserDataSourceV2: LocalUserDataSourceV2,
) : BaseViewModel() {

    private val TAG = "RequestedRideViewModel"

    /**
     * Latest error for the view to show, null until the first failure; only
     * setCardStripeToPayAndConfirm and confirm write it.
     */
    private val _showError = MutableStateFlow<UIError?>(null)
    val showError: StateFlow<UIError?> = _showError

    /**
     * Built from the URL of tapUrlParams; Lazily starts collecting on the first subscriber and
     * then keeps running, reporting ScreenTapState.None until the use case emits.
     */
    val webViewUrlState :StateFlow<ScreenTapState> = getTapProviderStateUseCase(tapUrlParams.toUrl())
        .stateIn(viewModelScope, SharingStarted.Lazily, ScreenTapState.None)

    /**
     * Seeded from the ride, so it is null when the ride has no payment properties, which the label
     * treats the same as false.
     */
    private val payLaterClicked = MutableStateFlow<Boolean?>(ride.paymentsRideProperties?.payLaterActivated)

    /**
     * Recomputed whenever the countdown ticks or pay-later changes. The payment wording is used
     * only when payments and pay-later on the bus are both allowed in the area and payLater is not
     * true; e.g. both allowed, payLater null, countdown 30 gives make_payment_seg with "30".
     * Eagerly starts at creation, showing secondsToBookRN until the first combined value.
     */
    val confirmButtonText: StateFlow<String> =
        combine(
            counter.countDown,
            payLaterClicked
        ) { seconds, payLater ->
            if (ride.isPaymentsEnabledInArea() && ride.isPayLaterOnBusAllowedInArea()) {
                if (payLater == true)
                    applicationContext.getString(R.string.confirm_seg, seconds.toString())
                else
                    applicationContext.getString(R.string.make_payment_seg, seconds.toString())
            } else
                applicationContext.getString(R.string.confirm_seg, seconds.toString())
        }
            .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = applicationContext.getString(R.string.confirm_seg, ride.secondsToBookRN().toString())
        )

    /**
     * Does nothing if the view has already been collected. Settings and cache clearing come before
     * loadUrl so the provider page is fetched fresh with the data source's client attached.
     */
    fun initWebView(webView: WeakReference<WebView>) {
        webView.get()?.apply {
            this.webViewClient = getTapProviderStateUseCase.dataSource.initWebView()
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE;
            settings.setAppCacheEnabled(false);
            this.clearHistory()
            this.clearCache(true)
            loadUrl(tapUrlParams.toUrl())
        }
    }

    /**
     * The price is shown only when a total is set and payments are enabled in the area.
     */
    fun showPrice(): Boolean = ride.isTotalPriceSet() && ride.isPaymentsEnabledInArea()

    /**
     * Adds the pay-later rule on top of showPrice.
     */
    fun showCreditCardPayOnBoard(): Boolean =
        showPrice() && ride.isPayLaterOnBusAllowedInArea()


    fun setCardStripeToPayAndConfirm(myPaymentMethod: MyPaymentMethod) {
        viewModelScope.launch {
            // Only a successful card update goes on to confirm. On error or no internet a snackbar
            // says so and loading never starts.
            when (val res = setCardUseCase(myPaymentMethod)) {
                is MyResult.Err -> {
                    _showError.setNullAndValue(UIError.Snackbar(res.error.error?.message))
                }
                is MyResult.NoInternet -> {
                    _showError.setNullAndValue(UIError.Snackbar(null))
                }
                is MyResult.Ok -> {
                    // The card's id becomes the ride's payment method; paid stays null, so no pay
                    // step runs.
                    confirm(myPaymentMethod.id)
                }
            }
        }
    }

    /**
     * Returns the launched Job. Writes paymentMethodId into the ride's payment properties,
     * overwriting any earlier value with null when called without one. Loading stays on until an
     * error branch here or rideStatus turns it off.
     */
    fun confirm(paymentMethodId: String? = null, paid: Boolean? = null) = viewModelScope.launch {
        _showLoading.value = true
        ride.paymentsRideProperties?.paymentMethodId = paymentMethodId
        when (val result = rideNowUseCasesWrapper.confirmUseCase(ride)) {
            is MyResult.Err -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.PopupShotlNotPossible(result.error.error?.message))
            }
            is MyResult.NoInternet -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.PopupShotlNotPossible(null))
            }
            is MyResult.Ok -> {
                // A successful confirm without a ride id is reported like a failure.
                if (ride.id != null) {
                    // paid is only non-null when a caller passes it; then payment runs before the
                    // status fetch.
                    if (paid != null) {
                        payRide(ride.id!!, paid)
                    } else {
                        rideStatus()
                    }
                } else {
                    _showLoading.value = false
                    _showError.setNullAndValue(UIError.PopupShotlNotPossible(null))
                }
            }
        }
    }

    /**
     * The payment result is ignored: every outcome moves on to rideStatus, so a failed payment
     * never blocks navigation.
     */
    private fun payRide(rideId: String, paid: Boolean) =
        viewModelScope.launch {
            when (payRideUseCase(PayRideParams(rideId, paid))) {
                is MyResult.Err -> {
                    rideStatus()
                }
                is MyResult.NoInternet -> {
                    rideStatus()
                }
                is MyResult.Ok -> {
                    rideStatus()
                }
            }
        }

    /**
     * Loading is cleared before the status call, and all three results navigate the same way.
     */
    private fun rideStatus() =
        viewModelScope.launch {
            _showLoading.value = false
            when (rideNowUseCasesWrapper.rideStatusUseCase(ride)) {
                is MyResult.Err -> {
                    goToTemporalVehicle()
                }
                is MyResult.NoInternet -> {
                    goToTemporalVehicle()
                }
                is MyResult.Ok -> {
                    goToTemporalVehicle()
                }
            }
        }


    /**
     * The same Intent instance is reused, so repeated calls overwrite these extras; putting the
     * ride as an extra requires Ride to be Parcelable or Serializable.
     */
    private fun goToTemporalVehicle() {
        intentTemporalVehicleActivity.putExtra("temporalVehicleUseCase", "temporalVehicleRideNow")
        intentTemporalVehicleActivity.putExtra("CURRENT_RIDE", ride)
        emitNavigation(NavigationEvent.ForwardWithIntent(intentTemporalVehicleActivity))
    }

    fun getMinutesToPickup() = getMinutesToPickUpUseCase(ride)

    /**
     * Updates both the ride, so confirm sends the choice, and the flow, so the button label
     * recomputes.
     */
    fun updatePayLater(payLaterActivated: Boolean) {
        ride.paymentsRideProperties?.payLaterActivated = payLaterActivated
        payLaterClicked.value = payLaterActivated
    }

    fun getMinutesWalkingToPickup(): Int =
        ride.walkUntilPickupStopMinutes

    // Ride duration in minutes; a zero result is reported as one minute
    fun getMinutesOfShotl(): Int =
        (((ride.expectedDropOffTime ?: 0) - (ride.expectedPickupTime ?: 0)) / 60.0)
            .roundToInt()
            .run {
                // Times are in seconds and a missing one counts as 0. E.g. pickup 1000 and
                // drop-off 1020 give 0.33, rounded to 0 and reported as 1; 1000 to 1090 gives 1.5,
                // rounded to 2.
                when (this) {
                    0 -> 1
                    else -> this
                }
            }

    fun getMinutesWalkingToEnd(): Int =
        ride.walkUntilDesiredDropoffMinutes

    fun getDesiredPickupLocation(): ShotlLocation? =
        ride.desiredPickupLocation

    fun getPickupPointOfRide(): ShotlLocation? {
        return ride.pickupStopLocation
    }

    fun getDropoffPointOfRide(): ShotlLocation? {
        return ride.dropoffStopLocation
    }

    fun getShotlRoutesOfRide(): List<ShotlRoute>? {
        return ride.shotlRoutes
    }

    /**
     * Empty string when no session is stored.
     */
    fun getUserSession(): String =
        localUserDataSourceV2.getUserSession().orEmpty()

    @Keep
    sealed class UIError {
        @Keep
        class PopupShotlNotPossible(val msg: String?) : UIError()

        @Keep
        class PopupShotlNotPossibleOutOfSchedule(val msg: String?) : UIError()

        @Keep
        object PopupServiceAlreadyInProgress : UIError()

        @Keep
        class Toast(val msg: String?) : UIError()

        @Keep
        class Snackbar(val msg: String?) : UIError()
    }
}
