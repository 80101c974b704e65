/*
 * Shows the booked-ride screen, bound to a TemporalVehicleViewModel built from the intent's
 * use-case string and current ride. When the use case equals RIDE_NOW, a delayed callback asks the
 * view model to continue the ride-now flow. onDestroy clears that pending callback so it cannot
 * run after the screen is gone.
 */
package com.sysania.shotl.features.temporalvehicle.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.ActivityTemporalVehicleBinding
import com.sysania.utils.injection.DependencyProviderUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The ride is booked (with the reminder to pay on board when the passenger chose it); a ride-now
 * booking goes on to follow the ride after a moment. Back leaves for the launch screen.
 */
class TemporalVehicleActivity : BaseActivityV2() {
    companion object {
        /**
         * Puts no extras on the Intent. The caller adds "temporalVehicleUseCase" and
         * "CURRENT_RIDE" when the screen needs them.
         */
        fun getCallingIntent(context: Context): Intent = Intent(context, TemporalVehicleActivity::class.java)

        const val RIDE_NOW = "temporalVehicleRideNow"
        private const val SHOW_MILLIS = 3000L
    }

    private lateinit var binding: ActivityTemporalVehicleBinding
    private val viewModel: TemporalVehicleViewModel by viewModel {
        // A missing use-case extra becomes an empty string, so the RIDE_NOW check in onCreate
        // fails and nothing is posted. A missing ride arrives as null.
        parametersOf(intent.getStringExtra("temporalVehicleUseCase").orEmpty(), intent.getSerializableExtra("CURRENT_RIDE") as Ride?)
    }
    private val handler = DependencyProviderUtils.provideHandler()

    override fun observeNavigation() = observeBaseViewModel(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemporalVehicleBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        view = binding.root
        setContentView(view)
        // With SHOW_MILLIS at 3000, continueRideNowFlow runs three seconds after creation, and
        // only for the ride-now use case.
        if (viewModel.useCaseFrom.value == RIDE_NOW) handler.postDelayed({ viewModel.continueRideNowFlow() }, SHOW_MILLIS)
    }

    override fun onDestroy() {
        // This removes every callback and message still pending on this handler, including the
        // delayed continueRideNowFlow.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBackPressed() = viewModel.exitApp()
}
