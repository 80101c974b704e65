/*
 * Loads the user's current rides when the ViewModel is created and publishes the list, errors and
 * two payment statuses through StateFlows that the screen observes. Every public action re-fetches
 * rides through the same use case, setting the inherited loading flag first and clearing it in
 * each result branch. After the first load, rides whose payment requires action get their area
 * config fetched, and that config is written onto the matching ride objects. The ride chosen
 * through setRideToUpdatePaymentMethod is shared state: the two update refreshes look it up by id
 * to derive their status, so it must be set before they are called.
 */
package com.sysania.shotl.features.myrides.ui

import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setNullAndValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CurrentRidesViewModel(
    private val getCurrentRidesUseCase: UseCaseSuspend<Unit, MyResultV2<List<Ride>, ApiError>>,
    private val cancelCurrentRideUseCase: UseCaseSuspend<String, MyResult<Unit, ApiError, Unit>>,
    private val getAreaConfigUseCase: UseCaseSuspend<Area, MyResultV2<Area, ApiError>>,
    private val localUserDataSourceV2: LocalUserDataSourceV2
) : BaseViewModel() {

    /**
     * Both variants carry an optional message, and it is null whenever no server text is
     * available, as on no internet or the coded cancel error.
     */
    sealed class UIError {
        class Snackbar(val msg: String?) : UIError()
        class Toast(val msg: String?) : UIError()
    }

    /**
     * Stays null until setRideToUpdatePaymentMethod is called, and while null both refresh
     * statuses resolve to NOT_APPLICABLE.
     */
    private var rideToUpdatePaymentMethod: Ride? = null

    private val _showError = MutableStateFlow<UIError?>(null)
    val showError: StateFlow<UIError?> = _showError

    private val _showRides = MutableStateFlow<List<Ride>?>(null)
    val showRides: StateFlow<List<Ride>?> = _showRides

    /**
     * Each status flow is written only by its matching update function, so it keeps NOT_APPLICABLE
     * until that refresh succeeds.
     */
    private val _statusAfterAuthenticate =
        MutableStateFlow(PaymentsRideProperties.STATUS.NOT_APPLICABLE)
    val statusAfterAuthenticate: StateFlow<PaymentsRideProperties.STATUS> = _statusAfterAuthenticate

    private val _statusAfterChangePaymentMethod =
        MutableStateFlow(PaymentsRideProperties.STATUS.NOT_APPLICABLE)
    val statusAfterChangePaymentMethod: StateFlow<PaymentsRideProperties.STATUS> =
        _statusAfterChangePaymentMethod

    /**
     * The rides are fetched once per ViewModel instance here, and later refreshes come only from
     * the public update and cancel calls.
     */
    init {
        getCurrentRides()
    }

    fun getRideToUpdatePaymentMethod(): Ride? = rideToUpdatePaymentMethod

    private fun getCurrentRides() = viewModelScope.launch {
        _showLoading.value = true
        when (val result = getCurrentRidesUseCase.invoke(Unit)) {
            is MyResultV2.Ok -> {
                _showLoading.value = false
                // The list is published before any area config arrives, so later config writes
                // change objects already emitted instead of assigning a new flow value.
                _showRides.setNullAndValue(result.value)
                // Only rides whose payment status is REQUIRE_ACTION are passed on, so with three
                // rides and one such ride, exactly one area config call is made.
                val rides = filterRidesWithRequireNextAction(result.value)
                getAreaConfigByArea(rides)
            }
            is MyResultV2.Err -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(result.error.error?.message))
            }

            is MyResultV2.NoInternet -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(null))
            }
        }
    }

    private fun filterRidesWithRequireNextAction(rides: List<Ride>): List<Ride> {
        return rides.filter { ride ->
            ride.paymentsRideProperties?.paymentStatus == PaymentsRideProperties.STATUS.REQUIRE_ACTION
        }
    }

    // Loads the area config for each ride and stores it on the matching ride in the shown list
    private suspend fun getAreaConfigByArea(ridesWithRequireNextAction: List<Ride>) {
        // Calls run one after another, and a ride with no area, or one whose config call fails, is
        // skipped without stopping the rest.
        ridesWithRequireNextAction.forEach { ride ->
            val area = ride.area ?: return@forEach
            when (val result = getAreaConfigUseCase.invoke(area)) {
                is MyResultV2.Ok -> {
                    val ridesWithNewArea = _showRides.value
                    // The result is matched by id against the list currently in the flow, and if
                    // that list is null or no ride matches, the result is dropped.
                    ridesWithNewArea?.firstOrNull { it.id == ride.id }?.area = result.value
                }
                is MyResultV2.Err, is MyResultV2.NoInternet -> {
                    return@forEach
                }
            }
        }
    }

    /**
     * The new status is read from the refreshed list, so it reflects the server's payment status
     * after authentication.
     */
    fun updateCurrentRidesAfterRequireAction() = viewModelScope.launch {
        _showLoading.value = true
        when (val result = getCurrentRidesUseCase.invoke(Unit)) {
            is MyResultV2.Ok -> {
                _showLoading.value = false
                _showRides.setNullAndValue(result.value)
                _statusAfterAuthenticate.value = getNewStatus(result.value)
            }
            is MyResultV2.Err -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(result.error.error?.message))
            }

            is MyResultV2.NoInternet -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(null))
            }
        }
    }

    /**
     * This works like the authentication refresh but writes a separate flow, so the two outcomes
     * can be observed apart.
     */
    fun updateCurrentRidesAfterChangePaymentMethod() = viewModelScope.launch {
        _showLoading.value = true
        when (val result = getCurrentRidesUseCase.invoke(Unit)) {
            is MyResultV2.Ok -> {
                _showLoading.value = false
                _showRides.setNullAndValue(result.value)
                _statusAfterChangePaymentMethod.value = getNewStatus(result.value)
            }
            is MyResultV2.Err -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(result.error.error?.message))
            }

            is MyResultV2.NoInternet -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(null))
            }
        }
    }

    /**
     * For example, if the selected ride has id r1 and the refreshed r1 reports REQUIRE_ACTION, the
     * result is REQUIRE_ACTION. If r1 is missing or has no payment properties, the result is
     * NOT_APPLICABLE.
     */
    private fun getNewStatus(rides: List<Ride>): PaymentsRideProperties.STATUS {
        val ride = rides.firstOrNull { it.id == rideToUpdatePaymentMethod?.id }
        return ride?.paymentsRideProperties?.paymentStatus
            ?: PaymentsRideProperties.STATUS.NOT_APPLICABLE
    }

    fun cancelCurrentRide(ride: Ride) = viewModelScope.launch {
        _showLoading.value = true
        when (val resp = cancelCurrentRideUseCase.invoke(ride.id ?: "")) {
            is MyResult.Ok -> {
                // The loading flag is left true here because getCurrentRides launches its own
                // coroutine, which sets the flag again and clears it when the reload ends.
                getCurrentRides()
            }
            is MyResult.Err -> {
                _showLoading.value = false
                val msg = resp.error.error?.message
                // This error code gets a Toast with a null message instead of the server's own
                // text.
                val msgCodedError = if (resp.error.error?.code == "forbidden-status-transaction") {
                    null
                } else {
                    msg
                }
                _showError.setNullAndValue(UIError.Toast(msgCodedError))
            }
            is MyResult.NoInternet -> {
                _showLoading.value = false
                _showError.setNullAndValue(UIError.Toast(null))
            }
        }
    }

    fun setRideToUpdatePaymentMethod(ride: Ride) {
        rideToUpdatePaymentMethod = ride
    }

    /**
     * This has no effect when no ride is selected or the selected ride has no payment properties.
     */
    fun setNewPaymentMethod(paymentMethodId: String) {
        rideToUpdatePaymentMethod?.paymentsRideProperties?.paymentMethodId = paymentMethodId
    }

    fun getUserSession() = localUserDataSourceV2.getUserSession()
}
