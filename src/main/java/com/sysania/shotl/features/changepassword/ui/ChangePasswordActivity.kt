package com.sysania.shotl.features.changepassword.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ChangePasswordActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ChangePasswordActivity::class.java)
    }
}
