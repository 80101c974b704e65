package com.sysania.shotl.features.confirmedride.ui

import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseViewModel

class ConfirmedRideViewModel(val ride: Ride) : BaseViewModel() {
    fun getDriverName(): String = ride.vehiclesProperties.myVehicle?.driver.orEmpty()

    fun getCarNumber(): String = ride.vehiclesProperties.myVehicle?.model.orEmpty()

    fun getCode(): String = ride.code.orEmpty()
}
