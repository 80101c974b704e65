/*
 * Drives the choose-ride screen: it works out whether wheelchair travel is available from the
 * ride's area config and the stored profile, lets the user toggle the wheelchair flag and set the
 * passenger count, then quotes the ride and builds its route before opening the requested-ride
 * screen. quote() starts a chain of coroutines, each launched from the success branch of the one
 * before: walking directions to the pickup stop, directions from pickup to dropoff, then walking
 * directions to the final destination. Each leg appends to the quoted ride's shotlRoutes, so the
 * list ends up ordered walk-in, ride, walk-out. The loading flag set by quote() is cleared only
 * where the chain ends, either in an error branch or just before navigation.
 */
package com.sysania.shotl.features.chooseride.ui

import android.content.Intent
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.ShotlRoute
import com.sysania.domain.entities.directions.DirectionsParams
import com.sysania.domain.entities.secondsToBookRN
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.features.ridenow.domain.RideNowUseCasesWrapper
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import com.sysania.utils.Info
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.orFalse
import com.sysania.utils.orZero
import com.sysania.utils.setNullAndValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChooseRideViewModel(
    val ride: Ride,
    private val requestedRideActivityIntent: Intent,
    private val localUserDataSourceV2: LocalUserDataSourceV2,
    private val rideNowUseCasesWrapper: RideNowUseCasesWrapper,
    private val addScheduleRideActivityIntent: Intent,
    private val errorActivityIntent: Intent,
    val passengerTypesActivityIntent: Intent,
) : BaseViewModel() {
    private val TAG = "ChooseRideViewModel"

    /**
     * Holds the latest error for the UI to show; null means there is no error to show.
     */
    private val _showError = MutableStateFlow<UIError?>(null)
    val showError: StateFlow<UIError?> = _showError

    /**
     * Mirrors ride.wheelchair so the UI can observe it; every writer sets ride.wheelchair first
     * and then copies it here, which keeps the two in step.
     */
    private val _isWheelchairEnabledInRide =
        MutableStateFlow(false)
    val activateWheelchair: StateFlow<Boolean> = _isWheelchairEnabledInRide
    /**
     * Both inputs are read once at construction; a missing area, config or profile counts as false
     * through orFalse.
     */
    private val _isWheelchairEnabledInArea = MutableStateFlow(ride.area?.config?.wheelchairEnabled.orFalse())
    private val _isWheelchairEnabledInProfile = MutableStateFlow(localUserDataSourceV2.getProfile()?.wheelchair.orFalse())
    /**
     * Maps the four area/profile combinations to a UIWheelchair state and, as a side effect,
     * resets ride.wheelchair, which is switched on only when both allow it. For example, area true
     * and profile false gives AreaEnabledProfileDisabled with the wheelchair off. Eager sharing
     * starts collecting at construction instead of waiting for an observer. Neither input flow is
     * written again in this class, so the block runs for that single combination.
     */
    val wheelchairEnabled: LiveData<UIWheelchair> = combine(_isWheelchairEnabledInArea, _isWheelchairEnabledInProfile) { wheelchairEnabledInArea, wheelchairEnabledInProfile ->
        if (wheelchairEnabledInArea && wheelchairEnabledInProfile){
            ride.wheelchair = true
            _isWheelchairEnabledInRide.value = ride.wheelchair
            UIWheelchair.AreaEnabledProfileEnabled
        }
        else if(wheelchairEnabledInArea && !wheelchairEnabledInProfile){
            ride.wheelchair = false
            _isWheelchairEnabledInRide.value = ride.wheelchair
            UIWheelchair.AreaEnabledProfileDisabled
        }
        else if(!wheelchairEnabledInArea && wheelchairEnabledInProfile){
            ride.wheelchair = false
            _isWheelchairEnabledInRide.value = ride.wheelchair
            UIWheelchair.AreaDisabledProfileEnabled
        }
        else{
            ride.wheelchair = false
            _isWheelchairEnabledInRide.value = ride.wheelchair
            UIWheelchair.AreaDisabledProfileDisabled
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UIWheelchair.AreaDisabledProfileDisabled).asLiveData()

    /**
     * Flips the ride's flag without consulting the area or profile flags.
     */
    fun activateOrDeactivateWheelchair() {
        ride.wheelchair = !ride.wheelchair
        _isWheelchairEnabledInRide.value = ride.wheelchair
    }

    /**
     * Stored on the ride that quote() sends, with no range check here.
     */
    fun setPassengersRide(passengers: Int) {
        ride.passengers = passengers
    }

    /**
     * True whenever the area allows wheelchairs, whatever the profile says. It reads the
     * LiveData's current value, so it returns false while that value is still null.
     */
    fun showWheelchair(): Boolean {
        return wheelchairEnabled.value is UIWheelchair.AreaEnabledProfileEnabled || wheelchairEnabled.value is UIWheelchair.AreaEnabledProfileDisabled
    }

    /**
     * Shows loading, asks for a quote for this.ride, then either starts the directions chain on
     * the quoted ride or maps the failure to a UI error.
     */
    fun quote() = viewModelScope.launch {
        _showLoading.value = true
        val response = rideNowUseCasesWrapper.quoteUseCase(ride)
        when (response) {
            is MyResultV2.Ok -> {
                // If the desired pickup is under 50 m from the pickup stop, the walking leg is
                // skipped. One minute of walking is assumed and an empty ShotlRoute fills index 0,
                // so the ride route added next still lands at index 1, as it does in the walking
                // branch.
                if (
                    isNear(
                        response.value.desiredPickupLocation,
                        response.value.pickupStopLocation
                    )
                ) {
                    response.value.walkUntilPickupStopMinutes = 1
                    response.value.shotlRoutes = arrayListOf()
                    response.value.shotlRoutes.add(ShotlRoute())
                    // Locations go out as "lat,lng" strings; a null location produces "null,null"
                    // through the string template.
                    getDirectionsPickupToDropoff(
                        response.value,
                        "${response.value.pickupStopLocation?.latitude},${response.value.pickupStopLocation?.longitude}",
                        "${response.value.dropoffStopLocation?.latitude},${response.value.dropoffStopLocation?.longitude}"
                    )
                } else {
                    getDirectionsWalkingStartToPickup(
                        response.value,
                        "${response.value.desiredPickupLocation?.latitude},${response.value.desiredPickupLocation?.longitude}",
                        "${response.value.pickupStopLocation?.latitude},${response.value.pickupStopLocation?.longitude}"
                    )
                }
            }
            is MyResultV2.Err -> {
                _showLoading.value = false
                when {
                    // Known backend codes pick the popup. The quoted-ride and desired-ride
                    // out-of-hours codes both lead to the schedule popup carrying the server
                    // message, and any other code, including a null one, falls through to the
                    // generic popup.
                    response.error.error?.code == "passenger-concurrent-rides" -> {
                        setNullAndValue(
                            _showError,
                            UIError.PopupServiceAlreadyInProgress
                        )
                    }
                    response.error.error?.code == "quoted-ride-out-of-hours"
                            || response.error.error?.code == "desired-ride-out-of-hours" -> {
                        setNullAndValue(
                            _showError,
                            UIError.PopupShotlNotPossibleOutOfSchedule(
                                response.error.error?.message
                            )
                        )
                    }
                    else -> {
                        setNullAndValue(
                            _showError,
                            UIError.PopupShotlNotPossible(
                                response.error.error?.message
                            )
                        )
                    }
                }
            }
            is MyResultV2.NoInternet -> {
                // With no connection the error screen opens instead of a popup.
                _showLoading.value = false
                goToError()
            }
        }
    }

    /**
     * The check is strict, so exactly 50 m counts as not near; a missing point gives the large
     * fallback distance and therefore false.
     */
    private fun isNear(pointA: ShotlLocation?, pointB: ShotlLocation?): Boolean = calculateDistance(pointA, pointB) < 50f

    // Distance in meters; a missing point yields a very large distance.
    private fun calculateDistance(pointA: ShotlLocation?, pointB: ShotlLocation?): Float {
        return if(pointA != null && pointB != null){
            val results = FloatArray(1)
            Location.distanceBetween(
                pointA.latitude, pointA.longitude,
                pointB.latitude, pointB.longitude,
                results
            )
            results[0]
        }else {
            10000000f
        }
    }

    /**
     * The ride parameter shadows the property: it is the quoted ride from the response, so walking
     * minutes and routes are written to that object, which is the one later put in the intent.
     */
    private fun getDirectionsWalkingStartToPickup(ride: Ride, origin: String, destination: String) =
        viewModelScope.launch {
            val response = rideNowUseCasesWrapper.getDirectionsWalkingUseCase(
                DirectionsParams(origin, destination, 0, "YOUR_GOOGLE_MAPS_API_KEY")
            )
            when (response) {
                is MyResultV2.Ok -> {
                    // Null minutes default to one minute.
                    ride.walkUntilPickupStopMinutes = response.value.minutes ?: 1
                    // A fresh list puts the walking route at index 0.
                    ride.shotlRoutes = arrayListOf()
                    ride.shotlRoutes.add(response.value)
                    getDirectionsPickupToDropoff(
                        ride,
                        "${ride.pickupStopLocation?.latitude},${ride.pickupStopLocation?.longitude}",
                        "${ride.dropoffStopLocation?.latitude},${ride.dropoffStopLocation?.longitude}"
                    )
                }
                is MyResultV2.Err -> {
                    // Any directions failure ends the chain with a generic snackbar that has no
                    // message; nothing is retried.
                    _showLoading.value = false
                    setNullAndValue(_showError, UIError.Snackbar(null))
                }
                is MyResultV2.NoInternet -> {
                    _showLoading.value = false
                    setNullAndValue(_showError, UIError.Snackbar(null))
                }
            }
        }

    private fun getDirectionsPickupToDropoff(ride: Ride, origin: String, destination: String) =
        viewModelScope.launch {
            val response = rideNowUseCasesWrapper.getDirectionsUseCase(
                DirectionsParams(origin, destination, 1, "YOUR_GOOGLE_MAPS_API_KEY")
            )
            when (response) {
                is MyResultV2.Ok -> {
                    // Appended after the walk-in leg, so it sits at index 1.
                    ride.shotlRoutes.add(response.value)
                    // Same 50 m test on the dropoff side. When it passes, one minute of walking is
                    // assumed and an empty route fills index 2, so the list has the same shape as
                    // after a walking leg.
                    if (
                        isNear(
                            ride.desiredDropoffLocation,
                            ride.dropoffStopLocation
                        )
                    ) {
                        _showLoading.value = false
                        ride.walkUntilDesiredDropoffMinutes = 1
                        ride.shotlRoutes.add(ShotlRoute())
                        // The extras are the ride under "CURRENT_RIDE" and TapUrlParams built from
                        // the total price (0 when missing), the app language, the profile email
                        // and full name (empty when missing), a one-item id list (empty string
                        // when the id is null) and secondsToBookRN.
                        requestedRideActivityIntent.putExtra("CURRENT_RIDE", ride)
                        requestedRideActivityIntent.putExtra(
                            "tapUrlParams",
                            (TapUrlParams(
                                ride.paymentsRideProperties?.totalPrice?.amount.orZero(),
                                Info.Internationalization().language,
                                localUserDataSourceV2.getProfile()?.email ?: "",
                                localUserDataSourceV2.getProfile()?.fullname ?: "",
                                listOf(ride.id ?: ""),
                                ride.secondsToBookRN()
                            ))
                        )
                        // The extras must be put before this call, because navigation uses the
                        // same Intent instance.
                        goToRequestedRide()
                    } else {
                        getDirectionsWalkingDropoffToEnd(
                            ride,
                            "${ride.dropoffStopLocation?.latitude},${ride.dropoffStopLocation?.longitude}",
                            "${ride.desiredDropoffLocation?.latitude},${ride.desiredDropoffLocation?.longitude}"
                        )
                    }
                }
                is MyResultV2.Err -> {
                    _showLoading.value = false
                    setNullAndValue(_showError, UIError.Snackbar(null))
                }
                is MyResultV2.NoInternet -> {
                    _showLoading.value = false
                    setNullAndValue(_showError, UIError.Snackbar(null))
                }
            }
        }

    private fun getDirectionsWalkingDropoffToEnd(ride: Ride, origin: String, destination: String) =
        viewModelScope.launch {
            val response = rideNowUseCasesWrapper.getDirectionsWalkingUseCase(
                DirectionsParams(origin, destination, 2, "YOUR_GOOGLE_MAPS_API_KEY")
            )
            when (response) {
                is MyResultV2.Ok -> {
                    _showLoading.value = false
                    // Null minutes default to one minute, matching the near-dropoff branch.
                    ride.walkUntilDesiredDropoffMinutes = response.value.minutes ?: 1
                    // Lands at index 2 as the walk-out leg.
                    ride.shotlRoutes.add(response.value)
                    requestedRideActivityIntent.putExtra("CURRENT_RIDE", ride)
                    requestedRideActivityIntent.putExtra(
                        "tapUrlParams",
                        (TapUrlParams(
                            ride.paymentsRideProperties?.totalPrice?.amount.orZero(),
                            Info.Internationalization().language,
                            localUserDataSourceV2.getProfile()?.email ?: "",
                            localUserDataSourceV2.getProfile()?.fullname ?: "",
                            listOf(ride.id ?: ""),
                            ride.secondsToBookRN()
                        ))
                    )
                    goToRequestedRide()
                }
                is MyResultV2.Err -> {
                    _showLoading.value = false
                    setNullAndValue(_showError, UIError.Snackbar(null))
                }
                is MyResultV2.NoInternet -> {
                    _showLoading.value = false
                    setNullAndValue(_showError, UIError.Snackbar(null))
                }
            }
        }

    /**
     * The same Intent object is reused for every quote, so putExtra with the same keys replaces
     * the previous ride's extras.
     */
    private fun goToRequestedRide() = intentTo(requestedRideActivityIntent)

    fun goToScheduleRide() = intentTo(addScheduleRideActivityIntent)

    private fun goToError() = intentTo(errorActivityIntent)

    /**
     * Error kinds the screen can show. Snackbar and Toast carry an optional message, and the two
     * shotl-not-possible popups carry the server's message when there is one.
     */
    sealed class UIError {
        class Snackbar(val msg: String?) : UIError()
        object PopupServiceAlreadyInProgress : UIError()
        class PopupShotlNotPossible(val msg: String?) : UIError()
        class PopupShotlNotPossibleOutOfSchedule(val msg: String?) : UIError()
        class Toast(val msg: String?) : UIError()
    }

    /**
     * The four area/profile combinations produced by wheelchairEnabled; only the two area-enabled
     * states make showWheelchair true.
     */
    sealed class UIWheelchair() {
        object AreaEnabledProfileEnabled : UIWheelchair()
        object AreaEnabledProfileDisabled : UIWheelchair()
        object AreaDisabledProfileEnabled : UIWheelchair()
        object AreaDisabledProfileDisabled : UIWheelchair()
    }

}
