package com.sysania.shotl.features.reasoncancel.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.common.ui.BaseActivityV2

class ReasonCancelActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context, rideId: String): Intent =
            Intent(context, ReasonCancelActivity::class.java).putExtra("RIDE_ID", rideId)
    }
}
