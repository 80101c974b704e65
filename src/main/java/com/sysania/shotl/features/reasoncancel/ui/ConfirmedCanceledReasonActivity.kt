package com.sysania.shotl.features.reasoncancel.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ConfirmedCanceledReasonActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ConfirmedCanceledReasonActivity::class.java)
    }
}
