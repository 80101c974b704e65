package com.sysania.shotl.features.requestedride.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class RequestedRideActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, RequestedRideActivity::class.java)
    }
}
