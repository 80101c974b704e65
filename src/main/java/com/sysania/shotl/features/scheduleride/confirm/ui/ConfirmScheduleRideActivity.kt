package com.sysania.shotl.features.scheduleride.confirm.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ConfirmScheduleRideActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ConfirmScheduleRideActivity::class.java)
    }
}
