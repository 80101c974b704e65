package com.sysania.shotl.features.mynotifications.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class MyNotificationsActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, MyNotificationsActivity::class.java)
    }
}
