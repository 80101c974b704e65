/*
 * Lists the scheduled rides in the cart and lets the user act on them, while the view model holds
 * the list and moves between screens. onCreate wires the views once. Then, while the screen is
 * started, it collects the rides (adapter and request button) and the errors (dialog, toast or
 * snackbar). Both the toolbar arrow and back go through onBackPressed, which leaves the choice to
 * a popup and the view model.
 */
package com.sysania.shotl.features.scheduleride.request.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.shotl.common.navigation.DirectionsActivity
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.PopupCancelAllScheduleRidesBinding
import com.sysania.shotl.features.scheduleride.request.ui.RequestScheduleRideViewModel.UIError
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The cart of scheduled rides: delete one (after asking), add another, or request a quote for all,
 * which opens their confirmation. Back asks whether to cancel them all.
 */
class RequestScheduleRideActivity : BaseActivityV2(), DirectionsActivity, IRequestScheduleRides.View {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, RequestScheduleRideActivity::class.java)
    }

    private val viewModel: RequestScheduleRideViewModel by viewModel()

    /**
     * This layout is inflated without binding, so the progress bar is looked up by id.
     */
    override fun observeNavigation() = observeBaseViewModel(viewModel) { findViewById(R.id.included_progress_bar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, as the activity's whole content view.
        view = layoutInflater.inflate(R.layout.activity_request_schedule_ride, null)
        setContentView(view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.schedule_ride)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val adapter = RequestScheduleRidesAdapter(this, viewModel.isRoundTrip())
        findViewById<RecyclerView>(R.id.rv_rides).adapter = adapter
        val btnAddAnother = findViewById<Button>(R.id.btn_add_another)
        val btnRequest = findViewById<Button>(R.id.btn_request)
        // Read once here from the flow's current value; later changes do not reach the button.
        btnAddAnother.visibility = if (viewModel.visibilityAddScheduleRideButton.value) View.VISIBLE else View.GONE
        btnAddAnother.setOnClickListener { viewModel.goToAddScheduleRide() }
        btnRequest.setOnClickListener { viewModel.quote() }
        // One launch per flow, since collecting never returns; the collectors stop with the screen
        // and restart on start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.showRides.collect { rides ->
                        adapter.setScheduleRides(rides)
                        // Requesting a quote needs at least one ride.
                        btnRequest.isEnabled = rides.isNotEmpty()
                    }
                }
                launch {
                    viewModel.showError.collect { error ->
                        when (error) {
                            is UIError.ShowPopupMessage -> AlertDialog.Builder(this@RequestScheduleRideActivity, R.style.myDialog)
                                .setMessage(error.msg ?: getString(R.string.something_went_wrong)).setPositiveButton(R.string.accept, null).show()
                            is UIError.ShowToast -> showToast(error.msg)
                            is UIError.ShowSnackbar -> showSnackbar(error.msg)
                            null -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Super is not called, so back never leaves on its own: no just closes the popup, yes closes
     * it and leaves the rest to finishWithoutRequest.
     */
    override fun onBackPressed() {
        val popup = PopupCancelAllScheduleRidesBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this, R.style.myDialog).setView(popup.root).show()
        // The popup's own buttons sit in the custom view, so each must dismiss the dialog itself.
        popup.btnNo.setOnClickListener { dialog.dismiss() }
        popup.btnYes.setOnClickListener {
            dialog.dismiss()
            viewModel.finishWithoutRequest()
        }
    }

    /**
     * Asked through IRequestScheduleRides.View, which is handed to the adapter; yes deletes the
     * given ride, no only closes.
     */
    override fun showPopupDeleteScheduleRide(position: Int, scheduleRide: Ride) {
        AlertDialog.Builder(this, R.style.myDialog).setMessage(R.string.delete_ride_question)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.deleteScheduleRide(scheduleRide) }
            .setNegativeButton(R.string.no, null).show()
    }
}
