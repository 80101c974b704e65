/*
 * Backs the confirmation screen for scheduled rides, reading trip details and the quoted cart from
 * the shared scheduleRidesUseCase. Confirmation can start directly or after a card is stored by
 * setCardStripeToPayAndConfirm. confirmScheduleRides confirms each quoted ride in turn and counts
 * successes, API errors and connectivity failures. It then empties both carts, can report payment
 * for the confirmed rides, and lets processConfirmResponse pick a screen or an error. Errors reach
 * the UI through showError, loading through the inherited _showLoading and screen changes through
 * emitNavigation.
 */
package com.sysania.shotl.features.scheduleride.confirm.ui

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ScheduleRideProperties
import com.sysania.domain.entities.isPayLaterOnBusAllowedInArea
import com.sysania.domain.entities.isPaymentsEnabledInArea
import com.sysania.domain.entities.isTotalPriceSet
import com.sysania.domain.entities.payments.MyPaymentMethod
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.NavigationEvent
import com.sysania.shotl.features.payments.domain.GetPaymentsProviderUseCase
import com.sysania.shotl.features.payments.domain.PayRideParams
import com.sysania.shotl.features.scheduleride.common.domain.ConfirmScheduleRideScreenParams
import com.sysania.shotl.features.scheduleride.common.domain.SRConfirmed
import com.sysania.shotl.features.scheduleride.common.domain.SRCount
import com.sysania.shotl.features.scheduleride.common.domain.SRPayLaterAcivated
import com.sysania.shotl.features.scheduleride.confirm.domain.ConfirmScheduleRideUseCaseParams
import com.sysania.shotl.features.scheduleride.confirm.domain.NavigationFromConfirmScheduleRide
import com.sysania.shotl.features.tappayprovider.domain.GetTapProviderStateUseCase
import com.sysania.shotl.features.tappayprovider.domain.ScreenTapState
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import com.sysania.shotl.features.tappayprovider.domain.toUrl
import com.sysania.shotl.features.translucent.domain.TranslucentUseCase
import com.sysania.usecases.rides.scheduleride.ScheduleRidesUseCase
import com.sysania.utils.orFalse
import com.sysania.utils.setNullAndValue
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.core.UseCaseSuspend
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ConfirmScheduleRideViewModel(
    private val navigationScreens: NavigationFromConfirmScheduleRide,
    val scheduleRidesUseCase: ScheduleRidesUseCase,
    private val setCardUseCase: UseCaseSuspend<MyPaymentMethod, MyResult<Unit, ApiError, Unit>>,
    private val confirmScheduleRideUseCase: UseCaseSuspend<ConfirmScheduleRideUseCaseParams, MyResult<Unit, ApiError, Unit>>,
    val getTapProviderStateUseCase: GetTapProviderStateUseCase,
    val payRideUseCase: UseCaseSuspend<PayRideParams, MyResult<Unit, ApiError, Unit>>,
    private val tapUrlParams: TapUrlParams,
    val getPaymentsProviderUseCase: GetPaymentsProviderUseCase,
    private val localUserDataSourceV2: LocalUserDataSourceV2,
) : BaseViewModel() {

    private val TAG = "ConfirmScheduleRideViewModel"

    private val _showError = MutableStateFlow<UIError?>(null)
    val showError: StateFlow<UIError?> = _showError

    /**
     * This is a snapshot of the quoted cart taken when the view model is built; later cart changes
     * show only when deleteScheduleRide refreshes it.
     */
    private val _showRides =
        MutableStateFlow(this.scheduleRidesUseCase.getQuotedScheduleRidesFromCart().toList())
    val showRides: StateFlow<List<Ride>> = _showRides

    /**
     * With SharingStarted.Lazily the provider flow starts on the first collector and then runs for
     * the life of viewModelScope; collectors see None until it emits.
     */
    val webViewUrlState: StateFlow<ScreenTapState> =
        getTapProviderStateUseCase(tapUrlParams.toUrl()).stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            ScreenTapState.None
        )

    /**
     * This is set from outside and read only by processConfirmResponse, and only when payments are
     * enabled in the area.
     */
    var payLaterActivated: Boolean = false

    fun isRoundTrip(): Boolean = scheduleRidesUseCase.isRoundTrip

    fun isPaymentsEnabled(): Boolean =
        scheduleRidesUseCase.area?.config?.payments?.paymentsEnabled == true

    fun payLaterAllowed(): Boolean =
        scheduleRidesUseCase.area?.config?.payments?.payLaterOnBusAllowed == true

    fun getRouteStopAddressPickup(): String? {
        return scheduleRidesUseCase.desiredPickupLocation?.addr
    }

    fun getRouteStopAddressDropoff(): String? {
        return scheduleRidesUseCase.desiredDropoffLocation?.addr
    }

    fun getPassengers(): Int {
        return scheduleRidesUseCase.passengers
    }

    fun isWheelchairActivated(): Boolean {
        return scheduleRidesUseCase.isWheelchair
    }

    fun getTotalPrice(): Float {
        return scheduleRidesUseCase.getTotalPrice()
    }

    fun deleteScheduleRide(scheduleRide: Ride) {
        scheduleRidesUseCase.deleteScheduleRideFromCart(scheduleRide)
        // The flow is refilled from the cart after the removal, so the list shown matches the
        // cart.
        _showRides.setNullAndValue(scheduleRidesUseCase.getQuotedScheduleRidesFromCart().toList())
    }

    /**
     * Each breakdown item becomes a type and count pair, and pairs whose count is null or zero are
     * dropped. Items with counts 2, 0 and null give one entry. A null ride or a missing breakdown
     * gives an empty list.
     */
    fun getPassengerFareTypeCountList(ride: Ride?): List<PassengerFareTypeCount> {
        return ride?.paymentsRideProperties?.breakDown?.breakdownItems
            ?.map {
                PassengerFareTypeCount(
                    type = it.passengerFareTypeCount?.type,
                    count = it.passengerFareTypeCount?.count
                )
            }
            ?.filter { (it.count ?: 0) > 0 } ?: emptyList()
    }

    /**
     * Only the first quoted ride is checked, so an empty cart gives false. Unlike
     * isPaymentsEnabled, this reads the ride's area, not the use case's area.
     */
    fun showPrice(): Boolean =
        firstRideOrNull()?.isTotalPriceSet().orFalse() && firstRideOrNull()?.isPaymentsEnabledInArea()
            .orFalse()

    fun showCreditCardPayOnBoard(): Boolean =
        showPrice() && firstRideOrNull()?.isPayLaterOnBusAllowedInArea().orFalse()

    private fun firstRideOrNull() = scheduleRidesUseCase.shoppingCartQuotedRides.getItems().firstOrNull()

    fun setCardStripeToPayAndConfirm(myPaymentMethod: MyPaymentMethod) {
        viewModelScope.launch {
            // Rides are confirmed only after the card is stored successfully. Err and NoInternet
            // show a snackbar, leave the loading state untouched and confirm nothing.
            setCardUseCase(myPaymentMethod).also { setCardResponse ->
                when (setCardResponse) {
                    is MyResult.Ok -> {
                        setCardResponse.value.also {
                            // paid stays null here, so confirmScheduleRides makes no
                            // payRideUseCase calls on this path.
                            confirmScheduleRides(myPaymentMethod.id)
                        }
                    }
                    is MyResult.Err -> {
                        _showError.setNullAndValue(UIError.Snackbar(setCardResponse.error.error?.message))
                    }
                    is MyResult.NoInternet -> {
                        _showError.setNullAndValue(UIError.Snackbar(null))
                    }
                }
            }
        }
    }

    /**
     * cardId is passed to every confirm request. A non-null paid also reports payment for each
     * ride that is confirmed.
     */
    fun confirmScheduleRides(cardId: String? = null, paid: Boolean? = null) {
        if (scheduleRidesUseCase.getQuotedScheduleRidesFromCart().isEmpty()) {
            _showLoading.value = false
            //showToast
            _showError.setNullAndValue(UIError.Toast(null))
        } else {
            _showLoading.value = true

            // The ids and tallies are captured before launch, and the coroutine below updates the
            // tallies in place.
            val scheduleRidesToConfirmId = scheduleRidesUseCase.getQuotedScheduleRidesId()
            val ridesToConfirm = scheduleRidesToConfirmId.size
            val successConfirmedRides = mutableListOf<String>()
            var errorConfirmedRides = 0
            var noInternetErrorConfirmedRides = 0
            // Each Err overwrites this, so the snackbar shows only the last API error. If there is
            // no Err, it keeps the default ApiError.
            var confirmRideError = ApiError()

            viewModelScope.launch {

                // Each call suspends before the next starts, so rides are confirmed one at a time
                // in id order.
                scheduleRidesToConfirmId.forEach { currentId ->
                    confirmScheduleRideUseCase(ConfirmScheduleRideUseCaseParams(currentId, cardId)).also {
                        when (it) {
                            is MyResult.Ok -> {
                                successConfirmedRides.add(currentId)
                            }
                            is MyResult.Err -> {
                                errorConfirmedRides++
                                confirmRideError = it.error
                            }
                            is MyResult.NoInternet -> {
                                // A connectivity failure counts in both tallies, so
                                // errorConfirmedRides holds all failures and
                                // processConfirmResponse can tell the all-offline case apart.
                                errorConfirmedRides++
                                noInternetErrorConfirmedRides++
                            }
                        }
                    }
                }

                // Both carts are emptied whatever the outcome. A second attempt after a failure
                // therefore finds an empty cart and shows the toast branch above.
                scheduleRidesUseCase.emptyCart()
                scheduleRidesUseCase.emptyQuotedCart()

                // Payment results are not inspected, so both branches pass the same confirmation
                // tallies to processConfirmResponse.
                paid?.let { isPaid ->
                    successConfirmedRides.forEach {
                        payRideUseCase(PayRideParams(it, isPaid))
                    }
                    processConfirmResponse(
                        ridesToConfirm,
                        noInternetErrorConfirmedRides,
                        successConfirmedRides.size,
                        errorConfirmedRides,
                        confirmRideError
                    )
                } ?: run {
                    processConfirmResponse(
                        ridesToConfirm,
                        noInternetErrorConfirmedRides,
                        successConfirmedRides.size,
                        errorConfirmedRides,
                        confirmRideError
                    )
                }
            }
        }
    }

    /**
     * The checks run in order. With 3 rides: all offline leads to the error screen; 3 successes to
     * full success; 3 API errors to a snackbar; 2 successes and 1 failure to partial success. With
     * 2 rides, 1 Err and 1 NoInternet, the offline count of 1 is not 2, so the snackbar shows the
     * Err message. An empty id list also goes to the error screen, because 0 equals 0.
     */
    private fun processConfirmResponse(
        ridesToConfirm: Int,
        noInternetErrorConfirmedRides: Int,
        successConfirmedRides: Int,
        errorConfirmedRides: Int,
        confirmRideError: ApiError
    ) {
        _showLoading.value = false
        // This local shadows the property. None means payments are off in the area, whatever the
        // user chose.
        val payLaterActivated: SRPayLaterAcivated =
            if (!isPaymentsEnabled())
                SRPayLaterAcivated.None
            else if (this.payLaterActivated)
                SRPayLaterAcivated.Yes
            else
                SRPayLaterAcivated.No

        // The count only picks singular or plural for the next screen: 1 gives One, and any other
        // number gives MoreThanOne.
        val count: SRCount =
            if (ridesToConfirm == 1)
                SRCount.One
            else
                SRCount.MoreThanOne

        // This check must come first. If all rides failed offline, the later error check would
        // also match and show a snackbar instead.
        if (ridesToConfirm == noInternetErrorConfirmedRides)
            goToError()
        else if (ridesToConfirm == successConfirmedRides && successConfirmedRides > 0) {
            goToTranslucent(
                ConfirmScheduleRideScreenParams(
                    SRConfirmed.AllRidesConfirmedSuccess,
                    payLaterActivated,
                    count
                )
            )
        } else if (ridesToConfirm == errorConfirmedRides && errorConfirmedRides > 0) {
            //show confirmRideError message
            _showError.setNullAndValue(UIError.Snackbar(confirmRideError.error?.message))
        } else if (successConfirmedRides < ridesToConfirm && errorConfirmedRides > 0) {
            goToTranslucent(
                ConfirmScheduleRideScreenParams(
                    SRConfirmed.SomeRideConfirmedWithError,
                    payLaterActivated,
                    count
                )
            )
        } else {
            //something went wrong unknown error
            _showError.setNullAndValue(UIError.Toast(null))
        }
    }

    /**
     * Both carts are cleared first. A round trip goes back to ride choice, and anything else goes
     * back to the request screen.
     */
    fun finishWithoutConfirm() {
        scheduleRidesUseCase.emptyCart()
        scheduleRidesUseCase.emptyQuotedCart()
        if (isRoundTrip()) {
            goToChooseRide()
        } else {
            goToRequestScheduleRide()
        }
    }

    fun goToRequestScheduleRide() {
        emitNavigation(NavigationEvent.ForwardWithDirections(navigationScreens.requestScheduleRideDirection))
    }

    /**
     * The intent is shared and changed in place. putExtra replaces earlier values under the same
     * keys, so a repeat call carries only the latest params.
     */
    private fun goToTranslucent(params: ConfirmScheduleRideScreenParams) {
        navigationScreens.translucentActivityIntent.putExtra(
            "translucentUseCase",
            TranslucentUseCase.ConfirmScheduleRide
        )
        navigationScreens.translucentActivityIntent.putExtra(
            "translucentData",
            params
        )
        // The extras above must be set before the intent is emitted, because the translucent
        // screen reads them from this same object.
        emitNavigation(NavigationEvent.ForwardWithIntent(navigationScreens.translucentActivityIntent))
    }

    private fun goToError() {
        emitNavigation(NavigationEvent.ForwardWithDirections(navigationScreens.errorActivityDirection))

    }

    /**
     * The Ride is rebuilt from the trip fields on scheduleRidesUseCase, not from the cart, and is
     * passed under CURRENT_RIDE. toMutableMap gives the Ride its own copy of the fare type counts.
     */
    private fun goToChooseRide() {
        navigationScreens.chooseRideActivityIntent.putExtra(
            "CURRENT_RIDE",
            Ride(
                desiredPickupLocation = scheduleRidesUseCase.desiredPickupLocation,
                desiredDropoffLocation = scheduleRidesUseCase.desiredDropoffLocation,
                passengers = scheduleRidesUseCase.passengers,
                wheelchair = scheduleRidesUseCase.isWheelchair,
                passengersFareTypesCount = scheduleRidesUseCase.passengerFareTypeCount.toMutableMap(),
                area = scheduleRidesUseCase.area,
                scheduleRideProperties = ScheduleRideProperties(
                    isRoundTrip = scheduleRidesUseCase.isRoundTrip,
                )
            )
        )
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing choose-ride activity and removes the
        // activities above it, instead of stacking a new one. addFlags adds to the flags already
        // on the shared intent.
        navigationScreens.chooseRideActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        emitNavigation(NavigationEvent.ForwardWithIntent(navigationScreens.chooseRideActivityIntent))
    }

    /**
     * If the WebView has already been collected, get returns null and nothing happens.
     */
    fun initWebView(webView: WeakReference<WebView>) {
        webView.get()?.apply {
            // The client comes from the same data source object that the tap provider use case
            // holds.
            webViewClient = getTapProviderStateUseCase.dataSource.initWebView()
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.setAppCacheEnabled(false)
            // History and cache are cleared, and caching is turned off, so the page loads fresh
            // from the network.
            clearHistory()
            clearCache(true)

            // This is the same URL used to build webViewUrlState.
            loadUrl(tapUrlParams.toUrl())
        }
    }

    fun getUserSession(): String? = localUserDataSourceV2.getUserSession()

    //<editor-fold desc="UI Error sealed class">
    sealed class UIError {
        class Snackbar(val msg: String?) : UIError()

        class Toast(val msg: String?) : UIError()
    }
    //</editor-fold>
}
