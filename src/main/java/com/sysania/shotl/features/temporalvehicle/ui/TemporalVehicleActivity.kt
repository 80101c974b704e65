package com.sysania.shotl.features.temporalvehicle.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class TemporalVehicleActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, TemporalVehicleActivity::class.java)
    }
}
