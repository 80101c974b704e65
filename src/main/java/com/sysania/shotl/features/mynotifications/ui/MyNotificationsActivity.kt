/*
 * Shows the user's notifications from the view model's flows and sends row actions back to it.
 * Loading starts in onCreate and again on each swipe. The list flow fills the adapter and shows or
 * hides the empty message, and the marked-read flow clears one row's "new" tag.
 */
package com.sysania.shotl.features.mynotifications.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.common.ui.setBackToolbar
import com.sysania.shotl.databinding.ActivityMyNotificationsBinding
import com.sysania.utils.hide
import com.sysania.utils.show
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The user's notifications, newest first, with a "new" tag on the unread ones; swipe to refresh. */
class MyNotificationsActivity : BaseActivityV2(), IMyNotifications {

    private val viewModel: MyNotificationsViewModel by viewModel()
    private lateinit var binding: ActivityMyNotificationsBinding
    /**
     * Created with this activity as its IMyNotifications, so row taps come back to
     * markNotification and goToLink.
     */
    private val adapter = MyNotificationsAdapter(this)

    override fun observeNavigation() {
        observeBaseViewModel(viewModel) { binding.includedProgressBar.progressBar }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyNotificationsBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setBackToolbar(binding.toolbar, getString(R.string.my_notifications))
        binding.rvMyNotifications.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            // The completion handler runs on success and failure alike, so the spinner stops once
            // the load ends.
            viewModel.getNotifications().invokeOnCompletion { binding.swipeRefresh.isRefreshing = false }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null is the state before the first load and is skipped; an empty list shows
                    // the empty message instead.
                    viewModel.notifications.collect { list ->
                        list ?: return@collect
                        if (list.isEmpty()) binding.emptyMsg.show() else binding.emptyMsg.hide()
                        adapter.setMyNotifications(list)
                    }
                }
                // Only the row whose id the backend accepted loses its tag; null values between
                // events are skipped.
                launch { viewModel.markedRead.collect { id -> id?.let { adapter.removeTagNewById(it) } } }
            }
        }
        // Runs on every creation, including after rotation, so the list is fetched again each
        // time.
        viewModel.getNotifications()
    }

    override fun markNotification(notificationId: String) {
        viewModel.markNotificationRead(notificationId)
    }

    override fun goToLink(url: String) = goToMyNotificationLink(url)

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, MyNotificationsActivity::class.java)
    }
}
