/*
 * Shows the six settings as switches and saves them in one request. The view model's settings flow
 * sets the switches, and save reads them back in the same order into the request body. The id
 * list, the body's constructor order and the list read from the settings must therefore stay
 * aligned. Settings are fetched only on first creation.
 */
package com.sysania.shotl.features.mynotifications.ui.manageSettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettings
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.common.ui.setBackToolbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The six notification settings; save sends them and confirms with a snackbar. */
class ManageNotificationsActivity : BaseActivityV2() {

    private val viewModel: ManageNotificationsViewModel by viewModel()
    /**
     * Lazy because findViewById needs the content view, and the first use comes after
     * setContentView. Index i here is field i of the settings body.
     */
    private val switches by lazy {
        listOf(
            R.id.sw_im_here, R.id.sw_no_show, R.id.sw_schedule_ride_reminder, R.id.sw_schedule_ride_last_reminder,
            R.id.sw_general_and_news, R.id.sw_alerts_and_incidences,
        ).map { findViewById<CompoundButton>(it) }
    }

    override fun observeNavigation() {
        observeBaseViewModel(viewModel) { findViewById(R.id.included_progress_bar) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = layoutInflater.inflate(R.layout.activity_manage_notifications, null)
        setContentView(view)
        setBackToolbar(findViewById(R.id.toolbar), getString(R.string.manage_notifications))
        findViewById<android.view.View>(R.id.btn_save).setOnClickListener {
            val on = switches.map { it.isChecked }
            // Positional: on[0] is sw_im_here and on[5] sw_alerts_and_incidences, so reordering
            // either list swaps settings.
            viewModel.saveSettings(BodyUpdateNotificationsSettings(on[0], on[1], on[2], on[3], on[4], on[5]))
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.settings.collect { s ->
                        s ?: return@collect
                        listOf(s.imHere, s.noShow, s.scheduleRideReminder, s.scheduleRideLastReminder, s.generalAndNews, s.alertsAndIncidences)
                            .forEachIndexed { i, on -> switches[i].isChecked = on }
                    }
                }
                // Both a successful save and a missing connection arrive here as message keys.
                launch { viewModel.showSnackbar.collect { msg -> msg?.let { showSnackbar(it) } } }
            }
        }
        // After recreation the view model still holds its settings, and the flow's current value
        // refills the switches when collection restarts.
        if (savedInstanceState == null) viewModel.getSettings()
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ManageNotificationsActivity::class.java)
    }
}
