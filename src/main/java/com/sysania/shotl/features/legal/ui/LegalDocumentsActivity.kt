package com.sysania.shotl.features.legal.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.navigation.DirectionsActivity

class LegalDocumentsActivity : BaseActivityV2(), DirectionsActivity {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, LegalDocumentsActivity::class.java)
    }
}
