/*
 * Edits the passenger count per fare type of a ride passed in the CURRENT_RIDE extra. When the
 * user confirms, the ride is returned under the same key with RESULT_OK. The ride reaches the view
 * model as its Koin parameter. The adapter is built once from the ride's counts and calls back
 * through IPassengerFareType, and the view model's passengersUpdated flow pushes new counts into
 * the adapter. Adding is capped here by the area's maximum, while subtracting goes straight to the
 * view model.
 */
package com.sysania.shotl.features.fares.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityPassengerFareTypeBinding
import com.sysania.shotl.features.fares.domain.toDomain
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Who is travelling: a count per fare type of the ride's area, up to the area's maximum; confirm
 * hands the edited ride back to choose ride.
 */
class PassengerFareTypeActivity : BaseActivityV2(), IPassengerFareType {

    private lateinit var binding: ActivityPassengerFareTypeBinding
    /**
     * The cast throws if the extra is missing or is not a Ride. getCallingIntent does not add this
     * extra, so callers must put CURRENT_RIDE themselves.
     */
    private val viewModel: PassengerFareTypeViewModel by viewModel { parametersOf(intent.getSerializableExtra("CURRENT_RIDE") as Ride) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPassengerFareTypeBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The adapter is filled from the counts only at creation; later changes arrive through
        // passengersUpdated.
        val adapter = PassengerTypesAdapter(viewModel.ride.passengersFareTypesCount.toDomain(viewModel.ride), this)
        binding.rvPassengerFareTypes.adapter = adapter
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are skipped. Collection stops below STARTED and starts again when
                // the screen returns to STARTED.
                viewModel.passengersUpdated.collect { it?.let(adapter::updatePassengersCount) }
            }
        }
        binding.btnConfirm.setOnClickListener {
            // The toolbar back button finishes without a result, so only confirm hands the ride
            // back.
            setResult(RESULT_OK, Intent().putExtra("CURRENT_RIDE", viewModel.ride))
            finish()
        }
    }

    override fun addPassenger(pftc: PassengerFareTypeCount) {
        // A missing area or config gives 0. A maximum of 0 or less is never inside 1..sum, so it
        // means no limit.
        val max = viewModel.ride.area?.config?.maxPassengers ?: 0
        // The check is max in 1..sum. With max 4 and counts summing to 4, 4 is in 1..4, so the
        // toast shows and nothing is added. With a sum of 3, 4 is not in 1..3, so the passenger is
        // added.
        if (max in 1..viewModel.ride.passengersFareTypesCount.values.sum()) showToast(getString(R.string.maximum_passengers, max.toString()))
        else viewModel.addPassenger(pftc)
    }

    /**
     * No lower bound is checked here; the view model receives every subtract.
     */
    override fun subtractPassenger(pftc: PassengerFareTypeCount) = viewModel.subtractPassenger(pftc)

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, PassengerFareTypeActivity::class.java)
    }
}
