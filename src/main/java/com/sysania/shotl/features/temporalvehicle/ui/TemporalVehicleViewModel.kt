/*
 * Backs a screen with two exits: continue into the confirmed-ride screen carrying the current
 * ride, or go to the launch screen. Both exits pass a prebuilt Intent to intentTo from
 * BaseViewModel. The view model also exposes the use case it was built with and whether a subtitle
 * shows, and neither value changes after construction here.
 */
package com.sysania.shotl.features.temporalvehicle.ui

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TemporalVehicleViewModel(
    useCase: String,
    private val ride: Ride?,
    private val intentConfirmedRideActivity: Intent,
    private val intentLaunchActivity: Intent
): BaseViewModel(){

    //region @properties
    private val _useCaseFrom = MutableStateFlow(useCase)
    val useCaseFrom: StateFlow<String> = _useCaseFrom

    /**
     * This is false when the ride, its payment properties or the flag is null.
     */
    private val _subtitleVisibility = MutableStateFlow(ride?.paymentsRideProperties?.payLaterActivated ?: false)
    val subtitleVisibility: LiveData<Boolean> = _subtitleVisibility.asLiveData()
    //endregion

    //region @Function
    fun continueRideNowFlow(){
        // A null ride is stored as a null "CURRENT_RIDE" extra instead of being skipped.
        intentConfirmedRideActivity.putExtra("CURRENT_RIDE", ride)
        intentTo(intentConfirmedRideActivity)
    }

    fun exitApp(){
        intentTo(intentLaunchActivity)
    }
    //endregion
}
