/*
 * Shows nothing and only routes. It applies the stored server choice, starts the next screen in a
 * fresh task and finishes itself.
 */
package com.sysania.shotl.features.loading.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.features.launch.ui.LaunchActivity
import com.sysania.shotl.features.loading.domain.ReloadEnvironmentsUrlUseCase
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import org.koin.android.ext.android.inject

/**
 * The entry of the app: applies the stored environment, then opens the main map when a session is
 * stored, or the phone-number screen when none is.
 */
class LoadingActivity : BaseActivityV2() {

    private val reloadEnvironmentsUrlUseCase: ReloadEnvironmentsUrlUseCase by inject()
    private val localUserDataSourceV2: LocalUserDataSourceV2 by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any screen starts, so the next screen's calls already go to the stored
        // server.
        reloadEnvironmentsUrlUseCase.reloadEnvironment()
        // A null stored session and an empty one both count as logged out.
        val next = if (localUserDataSourceV2.getUserSession().isNullOrEmpty())
            Intent(this, LaunchActivity::class.java) else MapServiceActivity.getCallingIntent(this)
        // These flags clear the back stack, so back from the next screen does not return here.
        startActivity(next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, LoadingActivity::class.java)
    }
}
