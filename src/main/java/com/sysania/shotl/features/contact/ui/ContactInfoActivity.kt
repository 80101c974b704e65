package com.sysania.shotl.features.contact.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ContactInfoActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ContactInfoActivity::class.java)
    }
}
