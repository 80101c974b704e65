package com.sysania.shotl.features.confirmedride.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.SystemErrors
import com.sysania.shotl.features.areas.data.AreasDataSource
import com.sysania.shotl.features.confirmedride.domain.ConfirmRideScreenParams
import com.sysania.shotl.features.ridenow.domain.RideNowUseCasesWrapper
import com.sysania.shotl.features.translucent.domain.TranslucentUseCase
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.setValueAndNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Follows a booked ride: each status answer updates [ride] in place and counts up [statusUpdates];
 * a finished ride opens the survey of its area once; cancelling goes to the cancelled result.
 */
class ConfirmedRideViewModel(
    val ride: Ride,
    private val rideNowUseCasesWrapper: RideNowUseCasesWrapper,
    private val areasDataSource: AreasDataSource,
    private val translucentActivityIntent: Intent,
    private val surveyActivityIntent: Intent,
) : BaseViewModel() {
    private val _statusUpdates = MutableStateFlow(0)
    val statusUpdates: StateFlow<Int> = _statusUpdates
    private var surveyOpened = false

    fun getDriverName(): String = ride.vehiclesProperties.myVehicle?.driver.orEmpty()

    fun getCarNumber(): String = ride.vehiclesProperties.myVehicle?.model.orEmpty()

    fun getCode(): String = ride.code.orEmpty()

    fun getRideStatus() = viewModelScope.launch {
        if (surveyOpened) return@launch
        // A failed poll keeps what is shown; the next tick asks again.
        if (rideNowUseCasesWrapper.rideStatusUseCase(ride) !is MyResult.Ok) return@launch
        if (ride.status == Ride.STATUS.FINISHED) goToSurvey() else _statusUpdates.value++
    }

    fun cancelRide() = viewModelScope.launch {
        _showLoading.value = true
        val result = rideNowUseCasesWrapper.cancelUseCase(ride)
        _showLoading.value = false
        when (result) {
            is MyResult.Ok -> intentTo(
                translucentActivityIntent.putExtra("translucentUseCase", TranslucentUseCase.CancelRide)
                    .putExtra("translucentData", ConfirmRideScreenParams(ride))
            )
            is MyResult.Err -> _showSystemError setValueAndNull SystemErrors.Toast(result.error.error?.message)
            is MyResult.NoInternet -> _showSystemError setValueAndNull SystemErrors.Toast("ERROR_NETWORK")
        }
    }

    /** The typeform code is the area's; a ride that came with its area by id only asks for the config. */
    private suspend fun goToSurvey() {
        surveyOpened = true
        val area = ride.area
        val code = area?.config?.typeformCode
            ?: area?.let { (areasDataSource.getAreaConfig(it) as? MyResultV2.Ok)?.value?.config?.typeformCode }
        intentTo(surveyActivityIntent.putExtra("SURVEY_TYPEFORM_CODE", code).putExtra("CURRENT_RIDE", ride))
    }
}
