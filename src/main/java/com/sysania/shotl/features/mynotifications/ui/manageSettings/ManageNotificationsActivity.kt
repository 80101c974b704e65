package com.sysania.shotl.features.mynotifications.ui.manageSettings

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ManageNotificationsActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ManageNotificationsActivity::class.java)
    }
}
