package com.sysania.shotl.features.fares.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class PassengerFareTypeActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, PassengerFareTypeActivity::class.java)
    }
}
