package com.sysania.shotl.features.mynotifications.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class NotificationsActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, NotificationsActivity::class.java)
    }
}
