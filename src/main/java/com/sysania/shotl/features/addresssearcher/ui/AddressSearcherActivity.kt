package com.sysania.shotl.features.addresssearcher.ui

import android.content.Context
import android.content.Intent
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.common.ui.BaseActivityV2

class AddressSearcherActivity : BaseActivityV2() {
    companion object {
        const val TAG = "AddressSearcherActivity"

        fun getCallingIntent(context: Context, currentLocation: ShotlLocation): Intent =
            Intent(context, AddressSearcherActivity::class.java).putExtra("CURRENT_LOCATION", currentLocation)
    }
}
