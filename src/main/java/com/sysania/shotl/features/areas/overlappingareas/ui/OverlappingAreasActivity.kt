package com.sysania.shotl.features.areas.overlappingareas.ui

import android.content.Context
import android.content.Intent
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseActivityV2

class OverlappingAreasActivity : BaseActivityV2() {
    companion object {
        fun addExtrasToIntent(intent: Intent, ride: Ride, areas: List<Area>): Intent =
            intent.putExtra("CURRENT_RIDE", ride).putExtra("AREAS", ArrayList(areas))
    }
}
