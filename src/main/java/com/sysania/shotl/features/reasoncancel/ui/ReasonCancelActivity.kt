/*
 * The ride id comes from the RIDE_ID extra and goes into the view model through Koin parameters.
 * ReasonsAdapter lists the fixed REASONS and reports only the code of the row tapped. A regular
 * code is sent at once. OTHER swaps the whole content view for the free-text form, whose button
 * sends OTHER together with the typed text. Loading, errors and navigation come through
 * observeBaseViewModel.
 */
package com.sysania.shotl.features.reasoncancel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.LayoutOtherReasonCancelServiceBinding
import com.sysania.shotl.databinding.LayoutReasonCancelServiceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * After a cancellation: the passenger picks why, or writes another reason (which may not be empty);
 * the reason is sent for the ride.
 */
class ReasonCancelActivity : BaseActivityV2() {
    companion object {
        /**
         * The id goes under RIDE_ID, the same key the view model parameter reads back below.
         */
        fun getCallingIntent(context: Context, rideId: String): Intent =
            Intent(context, ReasonCancelActivity::class.java).putExtra("RIDE_ID", rideId)

        private const val OTHER = "OTHER"

        /** The reasons offered, as sent, with their text; the last one opens the form for another reason. */
        private val REASONS = listOf(
            "WAITING_TIME_TOO_LONG" to R.string.reason_waiting_time_too_long,
            "CHANGE_OF_PLANS" to R.string.reason_change_of_plans,
            "OTHER_TRANSPORT" to R.string.reason_other_transport,
            "BOOKED_BY_MISTAKE" to R.string.reason_booked_by_mistake,
            OTHER to R.string.reason_other,
        )
    }

    /**
     * A missing extra reaches the view model as an empty string, never null.
     */
    private val viewModel: ReasonCancelViewModel by viewModel { parametersOf(intent.getStringExtra("RIDE_ID").orEmpty()) }

    override fun observeNavigation() = observeBaseViewModel(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutReasonCancelServiceBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        // OTHER is never sent from the list; it only opens the form, so the free text always goes
        // with it.
        binding.rvReasons.adapter = ReasonsAdapter { reason -> if (reason == OTHER) showOtherReason() else viewModel.sendReason(reason) }
    }

    /**
     * Replacing the content view drops the list; view is reassigned so the base activity works
     * with the new layout.
     */
    private fun showOtherReason() {
        val binding = LayoutOtherReasonCancelServiceBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        binding.btnSendResponse.setOnClickListener {
            // Trimming makes whitespace-only input count as empty: "   " shows the tell-us error
            // and nothing is sent.
            val text = binding.etOtherReason.text.toString().trim()
            if (text.isEmpty()) binding.etOtherReason.error = getString(R.string.tell_us_the_reason)
            else viewModel.sendReason(OTHER, text)
        }
    }

    /**
     * Row count and content both come from REASONS, so a position always indexes an existing pair.
     */
    private class ReasonsAdapter(private val onPick: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reason_cancel, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).setText(REASONS[position].second)
            // The position captured at bind time stays valid because REASONS never changes.
            holder.itemView.setOnClickListener { onPick(REASONS[position].first) }
        }

        override fun getItemCount() = REASONS.size
    }
}
