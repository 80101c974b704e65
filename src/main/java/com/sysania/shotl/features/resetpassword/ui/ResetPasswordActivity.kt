package com.sysania.shotl.features.resetpassword.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ResetPasswordActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ResetPasswordActivity::class.java)
    }
}
