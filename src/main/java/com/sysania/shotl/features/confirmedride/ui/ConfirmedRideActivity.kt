package com.sysania.shotl.features.confirmedride.ui

import android.content.Context
import android.content.Intent
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseActivityV2

class ConfirmedRideActivity : BaseActivityV2(), TouchableWrapper.OnTouchMap {
    companion object {
        fun getCallingIntent(context: Context, ride: Ride): Intent =
            Intent(context, ConfirmedRideActivity::class.java).putExtra("CURRENT_RIDE", ride)
    }

    override fun onMapTouched() {}
}
