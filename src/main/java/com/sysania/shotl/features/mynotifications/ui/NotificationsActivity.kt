/*
 * A menu screen with two rows: one opens the user's notification list, the other the notification
 * settings, through the goToMyNotifications and goToManageNotifications helpers. The binding is
 * kept local because nothing after onCreate uses it.
 */
package com.sysania.shotl.features.mynotifications.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.setBackToolbar
import com.sysania.shotl.databinding.ActivityNotificationsBinding

/** Leads to the user's notifications and to the notification settings. */
class NotificationsActivity : BaseActivityV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNotificationsBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setBackToolbar(binding.toolbar, getString(R.string.notifications))
        binding.layoutMyNotifications.setOnClickListener { goToMyNotifications() }
        binding.layoutManageNotifications.setOnClickListener { goToManageNotifications() }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, NotificationsActivity::class.java)
    }
}
