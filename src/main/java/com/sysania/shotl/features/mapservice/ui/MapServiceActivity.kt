package com.sysania.shotl.features.mapservice.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.navigation.DirectionsActivity

class MapServiceActivity : BaseActivityV2(), DirectionsActivity {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, MapServiceActivity::class.java)
    }
}
