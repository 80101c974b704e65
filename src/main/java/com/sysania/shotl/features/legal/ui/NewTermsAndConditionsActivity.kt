package com.sysania.shotl.features.legal.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class NewTermsAndConditionsActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, NewTermsAndConditionsActivity::class.java)
    }
}
