package com.sysania.shotl.features.favorites.ui

import android.content.Context
import android.content.Intent
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.common.ui.BaseActivityV2

class AddFavoriteActivity : BaseActivityV2() {
    companion object {
        const val TAG = "AddFavoriteActivity"

        fun getCallingIntent(context: Context, currentLocation: ShotlLocation?, initFlow: String): Intent =
            Intent(context, AddFavoriteActivity::class.java)
                .putExtra("CURRENT_LOCATION", currentLocation)
                .putExtra("INIT_FLOW", initFlow)
    }
}
