package com.sysania.shotl.features.chooseride.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ChooseRideActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ChooseRideActivity::class.java)
    }
}
