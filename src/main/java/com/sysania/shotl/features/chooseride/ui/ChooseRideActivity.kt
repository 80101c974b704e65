/*
 * Edits the ride held by ChooseRideViewModel before it is quoted or scheduled. Passenger changes
 * go straight into viewModel.ride, either through the plus and minus buttons or through the
 * fare-type editor, whose result replaces the per-fare counts. Either way, showPassengers then
 * redraws the count and the fare list. Round trip is kept only in this activity and is read when
 * schedule hands the shared details to ScheduleRidesUseCase before navigating. Errors arrive as
 * UIError values and become snackbars, toasts or dialogs.
 */
package com.sysania.shotl.features.chooseride.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.isPaymentsEnabledInArea
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.ActivityChooseRideBinding
import com.sysania.shotl.features.chooseride.ui.ChooseRideViewModel.UIError
import com.sysania.shotl.features.fares.domain.toDomain
import com.sysania.usecases.rides.scheduleride.ScheduleRidesUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Pickup and dropoff of the ride, its passengers (a count, or a count per fare type where the area
 * takes payments), the wheelchair, then "ride now" (a quote) or "schedule".
 */
class ChooseRideActivity : BaseActivityV2() {

    private lateinit var binding: ActivityChooseRideBinding
    /**
     * The ride under CURRENT_RIDE is the view model's constructor parameter; the screen reads and
     * changes viewModel.ride directly rather than a copy.
     */
    private val viewModel: ChooseRideViewModel by viewModel { parametersOf(intent.getSerializableExtra("CURRENT_RIDE") as Ride) }
    private val scheduleRidesUseCase: ScheduleRidesUseCase by inject()
    private val fares = PassengerFareTypesAdapter()
    /**
     * Set from the ride at start and by the two trip buttons; only schedule reads it.
     */
    private var roundTrip = false

    /** The fare-type editor hands back the ride with its new counts. */
    private val editFares = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        (result.data?.getSerializableExtra("CURRENT_RIDE") as Ride?)?.let {
            // Only the per-fare counts are copied back, and the total becomes their sum; for
            // example, 2 regular and 1 reduced give 3 passengers. A result with no ride extra
            // changes nothing.
            viewModel.ride.passengersFareTypesCount = it.passengersFareTypesCount
            viewModel.setPassengersRide(it.passengersFareTypesCount.values.sum())
            showPassengers()
        }
    }

    override fun observeNavigation() =
        observeBaseViewModel(viewModel) { if (::binding.isInitialized) binding.includedProgressBar.root else null }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseRideBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)
        setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setListeners()
        val config = viewModel.ride.area?.config
        // Each button shows only when the area's config says true; a ride without an area or
        // config shows neither.
        binding.btnRideNow.isVisible = config?.rideNowEnabled == true
        binding.layoutBtnScheduleRide.isVisible = config?.scheduleRideEnabled == true
        // The fare-type summary appears only where the ride's area takes payments.
        binding.layoutPassengerFareTypes.root.isVisible = viewModel.ride.isPaymentsEnabledInArea()
        binding.layoutPassengerFareTypes.rvPassengerFareTypes.adapter = fares
        setRoundTrip(viewModel.ride.scheduleRideProperties.isRoundTrip)
        showPassengers()
        // showWheelchair() reads this LiveData, so the bindings run again once it has a value.
        viewModel.wheelchairEnabled.observe(this) { binding.invalidateAll() }
        // Null is the empty state of showError and is skipped; each non-null error is shown as it
        // arrives.
        lifecycleScope.launch { viewModel.showError.filterNotNull().collect(::showError) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.activateWheelchair.collect {
                    binding.btnWheelchair.setImageResource(if (it) R.drawable.checkbox_on else R.drawable.checkbox_off)
                }
            }
        }
    }

    private fun setListeners() = binding.run {
        toolbar.setNavigationOnClickListener { finish() }
        imgPlusPassengers.setOnClickListener { changePassengers(1) }
        imgMinusPassengers.setOnClickListener { changePassengers(-1) }
        layoutPassengerFareTypes.root.setOnClickListener { openFareEditor() }
        layoutPassengerFareTypes.btnGoToPassengerFareTypes.setOnClickListener { openFareEditor() }
        // Qualified because inside binding.run the bare name viewModel would resolve to the
        // binding's own viewModel variable.
        btnWheelchair.setOnClickListener { this@ChooseRideActivity.viewModel.activateOrDeactivateWheelchair() }
        btnOneWay.setOnClickListener { setRoundTrip(false) }
        btnRoundTrip.setOnClickListener { setRoundTrip(true) }
        btnRideNow.setOnClickListener { this@ChooseRideActivity.viewModel.quote() }
        btnScheduleRide.setOnClickListener { schedule() }
    }

    private fun showPassengers() {
        // Both views read the ride: the total count, and the fare-type rows built from
        // passengersFareTypesCount.
        binding.txtNPassengers.text = viewModel.ride.passengers.toString()
        fares.setPassengers(viewModel.ride.passengersFareTypesCount.toDomain(viewModel.ride))
    }

    /** From one passenger up to the area's maximum; more is refused. */
    private fun changePassengers(delta: Int) {
        // With a maximum of 4: 4 + 1 = 5 shows the maximum toast, 1 − 1 = 0 is ignored, and 3 + 1
        // = 4 is stored. Without a config the maximum is 0, so every increase is refused.
        val passengers = viewModel.ride.passengers + delta
        val max = viewModel.ride.area?.config?.maxPassengers ?: 0
        if (passengers > max) showToast(getString(R.string.maximum_passengers, max.toString()))
        else if (passengers >= 1) viewModel.setPassengersRide(passengers)
        // Redraws in every case, so a refused change shows the unchanged count again.
        showPassengers()
    }

    /**
     * Attaches the current ride to the view model's intent; the editor's ride comes back under the
     * same key and is read by editFares.
     */
    private fun openFareEditor() = editFares.launch(viewModel.passengerTypesActivityIntent.putExtra("CURRENT_RIDE", viewModel.ride))

    private fun setRoundTrip(roundTrip: Boolean) {
        this.roundTrip = roundTrip
        // The chosen trip button is drawn fully opaque and the other at half.
        binding.btnOneWay.alpha = if (roundTrip) 0.5f else 1f
        binding.btnRoundTrip.alpha = if (roundTrip) 1f else 0.5f
    }

    /** Schedule rides start from what this screen holds, shared by every ride of the cart. */
    private fun schedule() = viewModel.ride.run {
        // Without a pickup, dropoff or area, the run returns early: nothing is stored and
        // goToScheduleRide is never called.
        val pickup = desiredPickupLocation ?: return@run
        val dropoff = desiredDropoffLocation ?: return@run
        scheduleRidesUseCase.setCommonInfoForAllScheduleRides(
            pickup, dropoff, passengers, wheelchair, area ?: return@run, roundTrip, passengersFareTypesCount
        )
        viewModel.goToScheduleRide()
    }

    private fun showError(error: UIError) {
        when (error) {
            is UIError.Snackbar -> showSnackbar(error.msg)
            is UIError.Toast -> showToast(error.msg)
            // The two not-possible popups fall back to the generic ride_not_possible text when
            // their message is null; only the out-of-schedule case gets a title.
            UIError.PopupServiceAlreadyInProgress -> popup(getString(R.string.ride_already_in_progress))
            is UIError.PopupShotlNotPossible -> popup(error.msg ?: getString(R.string.ride_not_possible))
            is UIError.PopupShotlNotPossibleOutOfSchedule ->
                popup(error.msg ?: getString(R.string.ride_not_possible), getString(R.string.out_of_schedule))
        }
    }

    /**
     * A dialog whose single accept button just closes it; a null title leaves it untitled.
     */
    private fun popup(message: String, title: String? = null) =
        AlertDialog.Builder(this, R.style.myDialog).setTitle(title).setMessage(message).setPositiveButton(R.string.accept, null).show()

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ChooseRideActivity::class.java)
    }
}
