package com.sysania.shotl.features.forgotpassword.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ForgotPasswordActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ForgotPasswordActivity::class.java)
    }
}
