package com.sysania.shotl.features.scheduleride.request.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.navigation.DirectionsActivity

class RequestScheduleRideActivity : BaseActivityV2(), DirectionsActivity {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, RequestScheduleRideActivity::class.java)
    }
}
