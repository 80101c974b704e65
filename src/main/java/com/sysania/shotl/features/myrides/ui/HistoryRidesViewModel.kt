/*
 * Loads a passenger's ride history page by page and prepares a chosen past ride to be booked
 * again. Each public method launches a coroutine in viewModelScope, raises the inherited loading
 * flag and calls a use case. On every outcome it clears the flag and then publishes either data or
 * a UIError. The first page goes to showRides, while later pages fetched with a skip offset go to
 * showMoreRides, so the view can tell a reload from an append. repeatRide refreshes the ride's
 * area config and fare types, then hands the ride to chooseRideIntent.
 */
package com.sysania.shotl.features.myrides.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.passengerFareTypeMap
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.features.myrides.domain.HistoryRidesParams
import com.sysania.shotl.features.payments.data.PaymentsDataSource
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setNullAndValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * chooseRideIntent is one injected instance, so each successful repeatRide writes its
 * "CURRENT_RIDE" extra into the same Intent and replaces the earlier one.
 */
class HistoryRidesViewModel(
    private val getHistoryRidesUseCase: UseCaseSuspend<HistoryRidesParams, MyResult<List<Ride>, ApiError, Unit>>,
    private val getAreaConfigUseCase: UseCaseSuspend<Area, MyResultV2<Area, ApiError>>,
    private val paymentsDataSource: PaymentsDataSource,
    private val chooseRideIntent: Intent,
) : BaseViewModel() {

    /**
     * A null msg comes from NoInternet results, a ride without an area, or an error that has no
     * message.
     */
    sealed class UIError {
        class Toast(val msg: String? = null) : UIError()
        class Snackbar(val msg: String? = null) : UIError()
    }

    private val _showError = MutableStateFlow<UIError?>(null)
    val showError: StateFlow<UIError?> = _showError

    /**
     * Stays null until the first page arrives, so the view can tell "not loaded yet" apart from an
     * empty history.
     */
    private val _showRides = MutableStateFlow<List<Ride>?>(null)
    val showRides: StateFlow<List<Ride>?> = _showRides

    private val _showMoreRides = MutableStateFlow<List<Ride>?>(null)
    val showMoreRides: StateFlow<List<Ride>?> = _showMoreRides

    /**
     * Always asks for skip 0, so calling it again reloads the first page into showRides rather
     * than appending.
     */
    fun getInitialHistoryRides(): Job = viewModelScope.launch {
        _showLoading.value = true
        when (val result = getHistoryRidesUseCase.invoke(HistoryRidesParams(0))) {
            is MyResult.Ok -> {
                _showLoading.value = false
                _showRides.value = result.value
            }
            is MyResult.Err -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(result.error.error?.message))
            }
            is MyResult.NoInternet -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast())
            }
        }
    }

    /**
     * skip goes unchanged into HistoryRidesParams, and showMoreRides carries only what the use
     * case returns for that offset, so merging it with earlier rides is up to the view.
     */
    fun getMoreHistoryRides(skip: Int): Job = viewModelScope.launch {
        _showLoading.value = true
        when (val result = getHistoryRidesUseCase.invoke(HistoryRidesParams(skip))) {
            is MyResult.Ok -> {
                _showLoading.value = false
                _showMoreRides.value = result.value
            }
            is MyResult.Err -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(result.error.error?.message))
            }
            is MyResult.NoInternet -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast())
            }
        }
    }

    fun repeatRide(ride: Ride): Job = viewModelScope.launch {
        _showLoading.value = true
        val area = ride.area
        // With no area there is nothing to fetch config for, so the loading flag is cleared and a
        // toast without a message is shown before returning.
        if (area == null) {
            _showLoading.value = false
            _showError.setNullAndValue(UIError.Toast())
            return@launch
        }
        when (val result = getAreaConfigUseCase.invoke(area)) {
            is MyResultV2.Ok -> {
                _showLoading.value = false
                // The caller's ride itself, not a copy, is modified in place.
                // Fare types fall back to an empty map when they can't be loaded
                val paymentConfigs = (
                    paymentsDataSource.getPassengerFareTypes(area.id ?: "")
                        as? MyResultV2.Ok
                    )?.value
                        ?: mapOf()
                // The area is replaced before fareConfig is assigned, so the fare types land on
                // the fresh config instead of on the area about to be discarded.
                ride.area = result.value
                ride.area?.config?.payments?.fareConfig = paymentConfigs
                // Per-fare-type passenger counts are recomputed from the ride's payment breakdown
                // against the fare types just loaded.
                ride.passengersFareTypesCount =
                    ride.paymentsRideProperties?.breakDown.passengerFareTypeMap(paymentConfigs)
                // The old ride's actual stops become the desired pickup and dropoff for the new
                // booking.
                ride.desiredPickupLocation = ride.pickupStopLocation
                ride.desiredDropoffLocation = ride.dropoffStopLocation

                // This is set only after all mutations above, so the extra carries the refreshed
                // area, fares and locations.
                chooseRideIntent.putExtra("CURRENT_RIDE", ride)
                intentTo(chooseRideIntent)
            }
            is MyResultV2.Err -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(result.error.error?.message))
            }
            is MyResultV2.NoInternet -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast())
            }
        }
    }
}
