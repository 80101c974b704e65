/*
 * Drives the screen for choosing a day and hour for a scheduled ride. It asks a time-ranges use
 * case for a day's available ranges, turns them into hours and publishes the outcome through state
 * flows for errors, the marked day and whether adding is enabled. Cart and trip state live in
 * scheduleRidesUseCase; the getters read it on each access and the other public methods delegate
 * to it. getTimeRangesByDay marks the day in the use case before loading. On success,
 * processGetTimeRanges stores the hours on the day and in the use case, then printHours reads the
 * marked day to set the button.
 */
package com.sysania.shotl.features.scheduleride.add.ui

import androidx.lifecycle.viewModelScope
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.scheduleride.ScheduleRideTimeParams
import com.sysania.domain.entities.scheduleride.ScheduleRideTimeRanges
import com.sysania.shotl.common.navigation.Direction
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.NavigationEvent
import com.sysania.usecases.rides.scheduleride.ScheduleRidesUseCase
import com.sysania.utils.DateConverter
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.orZero
import com.sysania.utils.setNullAndValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddScheduleRideViewModel(
    private val requestScheduleRidesActivityDirection: Direction,
    private val scheduledRideTimeRangesUseCase: UseCaseSuspend<ScheduleRideTimeParams, MyResult<ScheduleRideTimeRanges, ApiError, Unit>>,
    private val scheduleRidesUseCase: ScheduleRidesUseCase
) : BaseViewModel() {

    private val TAG = "AddScheduleRideViewModel"
    /**
     * Pattern of the date string passed in ScheduleRideTimeParams; the day's longDay is parsed
     * with yyyyMMddFormatDate and reformatted to this.
     */
    private val dateGetScheduleRideTimeRangesFormatDate = "yyyy-MM-dd"
    private val yyyyMMddFormatDate = "yyyyMMdd"

    private val _showError: MutableStateFlow<UIError?> = MutableStateFlow(null)
    val showError: StateFlow<UIError?> = _showError

    private val _markedPrebookingDay: MutableStateFlow<PrebookingDay?> = MutableStateFlow(null)
    val markedPrebookingDay: StateFlow<PrebookingDay?> = _markedPrebookingDay

    /**
     * Starts false, so adding stays disabled until a day's hours have loaded successfully.
     */
    private val _activateButtonAdd: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    val activateButtonAdd: StateFlow<Boolean?> = _activateButtonAdd

    /**
     * These getters read the use case every time and cache nothing, so they reflect cart changes
     * made through addScheduleRide or emptyCart.
     */
    val isRoundTrip: Boolean
        get() = scheduleRidesUseCase.isRoundTrip

    val scheduleRidesFromCart: List<Ride>
        get() = scheduleRidesUseCase.getScheduleRidesFromCart()

    val scheduleRidesCartCount: Int
        get() = scheduleRidesUseCase.getItemsCountInCart()

    val area: Area?
        get() = scheduleRidesUseCase.area

    val desiredPickupLocation: ShotlLocation?
        get() = scheduleRidesUseCase.desiredPickupLocation

    val desiredDropoffLocation: ShotlLocation?
        get() = scheduleRidesUseCase.desiredDropoffLocation

    val dayMarked: String
        get() = scheduleRidesUseCase.getDayMarked()

    fun emptyCart() {
        scheduleRidesUseCase.emptyCart()
    }

    fun getTimeRangesByDay(
        prebookingDay: PrebookingDay, areaId: String?, desiredDropoffLocation: ShotlLocation?, desiredPickupLocation: ShotlLocation?
    ) {

        // Built before the null check; a null areaId becomes an empty string, but that case never
        // reaches the request.
        val params = ScheduleRideTimeParams(
            prebookingDay,
            (DateConverter.convertDate(
                prebookingDay.longDay,
                yyyyMMddFormatDate,
                dateGetScheduleRideTimeRangesFormatDate
            )),
            desiredPickupLocation,
            desiredDropoffLocation,
            areaId.orEmpty()
        )

        // The day is marked in the use case even when the request is skipped or fails. It receives
        // a copy, so the hours later set on prebookingDay reach it only through
        // updateHoursPrebookingDayMarked.
        scheduleRidesUseCase.setInitPrebookingDayMarked(prebookingDay.copy())

        // All three inputs are required; without them no request is made and the generic error
        // message is shown instead.
        if (desiredPickupLocation != null && desiredDropoffLocation != null && areaId != null) {
            viewModelScope.launch {
                _showLoading.value = true
                // Each branch clears the loading flag. An API error shows its message, which may
                // be null, and no internet shows a toast with no message.
                scheduledRideTimeRangesUseCase(params)
                    .ifErrWithoutValue { error: ApiError ->
                        _showLoading.value = false
                        _showError.setNullAndValue(UIError.Toast(error.error?.message))
                    }
                    .ifNoInternetWithoutValue {
                        _showLoading.value = false
                        _showError.setNullAndValue(UIError.Toast(null))
                    }
                    .ifOk {
                        // Loading is cleared only after processing, so the hours and button state
                        // are set before the spinner hides.
                        processGetTimeRanges(it, prebookingDay)
                        _showLoading.value = false
                    }
            }
        } else {
            _showError.setNullAndValue(UIError.ShowErrorMessage)
        }
    }

    private fun processGetTimeRanges(
        scheduleRideTimeRanges: ScheduleRideTimeRanges, prebookingDay: PrebookingDay
    ) {
        val timeRanges = scheduleRideTimeRanges.timeRanges
        // Null or empty ranges clear the day's hours and report that booking is unavailable; the
        // marked day and button flows keep their previous values.
        if (timeRanges.isNullOrEmpty()) {
            prebookingDay.hours = emptyList()
            _showError.setNullAndValue(UIError.ShowBookingNotAvailable)
        } else {
            // Each range's start, read as seconds of the day, becomes an hour, and a null start
            // counts as zero.
            prebookingDay.hours = timeRanges.map { DateConverter.getHourBySecondsOfDay(it.start.orZero()) }
            scheduleRidesUseCase.updateHoursPrebookingDayMarked(prebookingDay.hours)
            printHours()
            // Published last, after the button state has been updated.
            _markedPrebookingDay.setNullAndValue(prebookingDay)
        }
    }

    // Enables the add button, except for a round trip whose marked day is the outbound ride's day.
    private fun printHours() {
        if (scheduleRidesUseCase.isRoundTrip) {
            val scheduleRidesFromCart = scheduleRidesUseCase.getScheduleRidesFromCart()

            // On a round trip with an empty cart, no outbound ride has been chosen yet, so adding
            // is allowed.
            if (scheduleRidesFromCart.isEmpty()) {
                _activateButtonAdd.setNullAndValue(true)
                return
            }

            // If the marked day matches the cart's first ride, the button is disabled.
            if (scheduleRidesUseCase.getDayMarked() != scheduleRidesFromCart[0].scheduleRideProperties.longDay) {
                _activateButtonAdd.setNullAndValue(true)
            } else {
                _activateButtonAdd.setNullAndValue(false)
            }
        } else {
            // One-way trips are always enabled once hours have loaded.
            _activateButtonAdd.setNullAndValue(true)
        }
    }

    /**
     * Uses the use case's own marked day, so getTimeRangesByDay must have run first for this hour
     * to apply to the intended day.
     */
    fun addScheduleRide(requestedHour: Int): Boolean {
        return scheduleRidesUseCase.addScheduleRideToCart(requestedHour)
    }

    /**
     * A new mutable list is passed, so the use case never receives the caller's list itself.
     */
    fun checkAndUpdateRidesAlreadyScheduled(prebookingDays: List<PrebookingDay>): List<PrebookingDay> {
        return scheduleRidesUseCase.checkWhichDayIsAlreadyPrebooked(prebookingDays.toMutableList())
    }

    fun updateAllowedDaysForReturnTrip(days: List<PrebookingDay>): List<PrebookingDay> {
        return scheduleRidesUseCase.checkWhichDaysArePossiblesForReturn(days.toMutableList())
    }

    /**
     * Forwards navigation to the injected direction without checking the cart count.
     */
    fun goToRequestScheduleRides() {
        emitNavigation(NavigationEvent.ForwardWithDirections(requestScheduleRidesActivityDirection))
    }

    /**
     * Toast carries the API message, or null for a lost connection. The two objects carry no data:
     * one reports missing inputs, the other a day without time ranges.
     */
    sealed class UIError {
        class Toast(val msg: String?) : UIError()
        class Snackbar(val msg: String?) : UIError()
        object ShowBookingNotAvailable : UIError()
        object ShowErrorMessage : UIError()
    }
}
