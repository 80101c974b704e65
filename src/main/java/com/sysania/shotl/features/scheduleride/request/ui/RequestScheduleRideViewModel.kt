/*
 * Backs the screen that lists the cart's scheduled rides before booking. It exposes the rides, the
 * last error and whether the add button shows. quote() sends the rides to the quote use case and
 * stores the results in the use case's quoted cart. Only then does it build the payment params and
 * open the confirm screen, so a quote must succeed before that screen is reached. A round trip
 * with exactly two rides is quoted one ride at a time. finishWithoutRequest clears both carts and
 * returns to the ride chooser.
 */
package com.sysania.shotl.features.scheduleride.request.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ScheduleRideProperties
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.NavigationEvent
import com.sysania.shotl.features.scheduleride.request.domain.NavigationFromRequestScheduleRide
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import com.sysania.usecases.rides.scheduleride.ScheduleRidesUseCase
import com.sysania.utils.Info
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setNullAndValue
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RequestScheduleRideViewModel(
    private val navigationScreens: NavigationFromRequestScheduleRide,
    private val quoteScheduleRideUseCase: UseCaseSuspend<List<Ride>, MyResult<List<Ride>, ApiError, Unit>>,
    private val scheduleRidesUseCase: ScheduleRidesUseCase,
    private val localUserDataSourceV2: LocalUserDataSourceV2
) : BaseViewModel() {

    private val TAG = "RequestScheduleRideViewModel"

    /**
     * Holds the last UI error for the screen and starts as null.
     */
    private val _showError = MutableStateFlow<UIError?>(null)
    val showError: StateFlow<UIError?> = _showError

    /**
     * A copy of the cart, read once at construction. Afterwards only deleteScheduleRide
     * refreshes it.
     */
    private val _showRides = MutableStateFlow(getScheduleRidesFromCart().toList())
    val showRides: StateFlow<List<Ride>> = _showRides

    /**
     * The add button is visible only when the flow is not a round trip. The flag is read once
     * here, so later changes to the round-trip flag don't update it.
     */
    private val _visibilityAddScheduleRideButton = MutableStateFlow(!isRoundTrip())
    val visibilityAddScheduleRideButton: StateFlow<Boolean> = _visibilityAddScheduleRideButton



    private fun getScheduleRidesFromCart(): List<Ride> {
        return scheduleRidesUseCase.getScheduleRidesFromCart()
    }

    fun isRoundTrip(): Boolean {
        return scheduleRidesUseCase.isRoundTrip
    }

    /**
     * Loading is set true first and set false in every result branch before the screen reports an
     * error or navigates.
     */
    fun quote(): Job = viewModelScope.launch {
        _showLoading.value = true

        // A one-way flow, or a round trip whose cart holds a number of rides other than two, is
        // quoted in a single call. For example, a round trip with one ride takes this path.
        if(!isRoundTrip() || getScheduleRidesFromCart().size != 2){

            when (val result: MyResult<List<Ride>, ApiError, Unit> =
                quoteScheduleRideUseCase.invoke(scheduleRidesUseCase.getScheduleRidesFromCart())) {

                is MyResult.Ok -> {
                    val quotedRides = result.value
                    _showLoading.value = false
                     // The quoted rides are stored before navigating, because
                     // goToConfirmScheduleRide then reads the total price, the quoted ids and the
                     // booking seconds from the use case.
                     scheduleRidesUseCase.setQuotedScheduleRidesInCart(quotedRides)
                    goToConfirmScheduleRide()
                }

                is MyResult.Err -> {
                    _showLoading.value = false
                    // The message may be null when the error carries none, and it is passed to the
                    // popup as it is.
                    _showError.setNullAndValue(UIError.ShowPopupMessage(result.error.error?.message))
                }

                is MyResult.NoInternet -> {
                    _showLoading.value = false
                    goToError()
                }
            }

        } else {

            // get outbound and return
            val outbound = getScheduleRidesFromCart()[0]
            val returnTrip = getScheduleRidesFromCart()[1]

            // change pickup and dropoff locations in return
            returnTrip.desiredPickupLocation = outbound.desiredDropoffLocation
            returnTrip.desiredDropoffLocation = outbound.desiredPickupLocation

            // The outbound leg is quoted alone first, and the return leg is quoted only if this
            // call succeeds.
            val result: MyResult<List<Ride>, ApiError, Unit> = quoteScheduleRideUseCase.invoke(listOf(outbound))

            when(result){
                is MyResult.Ok -> {
                    val quotedOutbound = result.value
                    // The quoted cart is emptied before adding, so it is rebuilt in order:
                    // outbound, then return. Only the first ride of each quote response is kept.
                    scheduleRidesUseCase.emptyQuotedCart()
                    scheduleRidesUseCase.addItemForRoundTrip(quotedOutbound.first())

                    when(val result: MyResult<List<Ride>, ApiError, Unit> = quoteScheduleRideUseCase.invoke(listOf(returnTrip))){
                        is MyResult.Ok -> {
                            val quotedReturn = result.value
                            _showLoading.value = false
                            scheduleRidesUseCase.addItemForRoundTrip(quotedReturn.first())
                            goToConfirmScheduleRide()
                        }

                        is MyResult.Err -> {
                            // If the return quote fails here, the quoted outbound stays in the
                            // quoted cart, and the next quote() empties it again before adding.
                            _showLoading.value = false
                            _showError.setNullAndValue(UIError.ShowPopupMessage(result.error.error?.message))
                        }

                        is MyResult.NoInternet -> {
                            _showLoading.value = false
                            goToError()
                        }
                    }
                }

                is MyResult.Err -> {
                    _showLoading.value = false
                    _showError.setNullAndValue(UIError.ShowPopupMessage(result.error.error?.message))
                }

                is MyResult.NoInternet -> {
                    _showLoading.value = false
                    goToError()
                }
            }



        }



    }

    fun deleteScheduleRide(scheduleRide: Ride) {
        // The cart is read again after the deletion, so showRides mirrors the use case's state.
        scheduleRidesUseCase.deleteScheduleRideFromCart(scheduleRide)
        _showRides.setNullAndValue(scheduleRidesUseCase.getScheduleRidesFromCart().toList())
    }

    /**
     * Both carts are emptied. The ride passed to the chooser is then built from the use case's
     * stored search fields, not from any cart ride.
     */
    fun finishWithoutRequest(){
        scheduleRidesUseCase.emptyCart()
        scheduleRidesUseCase.emptyQuotedCart()


        navigationScreens.chooseRideActivityIntent.putExtra("CURRENT_RIDE",
            Ride().apply {
                this.desiredPickupLocation = scheduleRidesUseCase.desiredPickupLocation
                this.desiredDropoffLocation = scheduleRidesUseCase.desiredDropoffLocation
                this.passengers = scheduleRidesUseCase.passengers
                this.wheelchair = scheduleRidesUseCase.isWheelchair
                this.area = scheduleRidesUseCase.area
                // The fare-type counts are copied into a new mutable map, so the ride doesn't
                // share the use case's map.
                this.passengersFareTypesCount = scheduleRidesUseCase.passengerFareTypeCount.toMutableMap()
                this.scheduleRideProperties = ScheduleRideProperties().apply {
                    this.isRoundTrip = scheduleRidesUseCase.isRoundTrip
                }
            })
        // CLEAR_TOP brings an existing chooser activity forward and finishes the activities above
        // it.
        navigationScreens.chooseRideActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        emitNavigation(NavigationEvent.ForwardWithIntent(navigationScreens.chooseRideActivityIntent))
    }

    fun goToAddScheduleRide() {
        emitNavigation(NavigationEvent.ForwardWithDirections(navigationScreens.addScheduleRideDirection))
    }



    /**
     * Email and full name fall back to an empty string when no profile is stored. The cast makes
     * putExtra choose its Serializable overload under the tapUrlParams key.
     */
    private fun goToConfirmScheduleRide(){
        navigationScreens.confirmScheduleRideIntent.putExtra(
            "tapUrlParams", TapUrlParams(
            scheduleRidesUseCase.getTotalPrice(),
            Info.Internationalization().language,
            localUserDataSourceV2.getProfile()?.email ?: "",
            localUserDataSourceV2.getProfile()?.fullname ?: "",
            scheduleRidesUseCase.getQuotedScheduleRidesId(),
            scheduleRidesUseCase.geSecondsToBook()
        ) as Serializable
        )
        emitNavigation(NavigationEvent.ForwardWithIntent(navigationScreens.confirmScheduleRideIntent))
    }

    private fun goToError(){
        emitNavigation(NavigationEvent.ForwardWithDirections(navigationScreens.errorActivityDirection))
    }

    /**
     * Of these UI errors, only ShowPopupMessage is emitted by this view model.
     */
    sealed class UIError {
        class ShowPopupMessage(val msg: String?) : UIError()
        class ShowToast(val msg: String?) : UIError()
        class ShowSnackbar(val msg: String?) : UIError()
    }
}
