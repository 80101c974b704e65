package com.sysania.shotl.features.contact.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ContactInfoUrlActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context, url: String): Intent =
            Intent(context, ContactInfoUrlActivity::class.java).putExtra("URL", url)
    }
}
