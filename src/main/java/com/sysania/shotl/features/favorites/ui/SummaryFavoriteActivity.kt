package com.sysania.shotl.features.favorites.ui

import android.content.Context
import android.content.Intent
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.common.ui.BaseActivityV2

class SummaryFavoriteActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(
            context: Context, favoritePlace: Place?, currentLocation: ShotlLocation?, from: String, initFlow: String
        ): Intent = Intent(context, SummaryFavoriteActivity::class.java)
            .putExtra("FAVORITE_PLACE", favoritePlace)
            .putExtra("CURRENT_LOCATION", currentLocation)
            .putExtra("FROM", from)
            .putExtra("INIT_FLOW", initFlow)
    }
}
