/*
 * Builds the quote screen from the CURRENT_RIDE and tapUrlParams extras. It fills the walk and
 * ride minutes and the toolbar from the view model, and keeps payLater in step with the two
 * checkboxes and the view model. confirm takes one of three paths. While the screen is started,
 * collectViewModel follows the confirm-button text, the countdown, the Tap checkout state and the
 * errors. choosingCard keeps the screen alive through the card-selection round trip, which onStop
 * would otherwise end. The countdown starts in onCreate and stops in onDestroy.
 */
package com.sysania.shotl.features.requestedride.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.stripe.android.PaymentMethodsActivity
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.ActivityRequestedRideBinding
import com.sysania.shotl.features.payments.ui.openPaymentMethodsWhenReady
import com.sysania.shotl.features.payments.ui.paymentMethodsResult
import com.sysania.shotl.features.requestedride.ui.RequestedRideViewModel.UIError
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The ride-now quote: walk, ride and walk minutes between the stops, the price and how to pay where
 * the area takes payments, and the confirm button counting down the seconds left to book; the screen
 * closes when they run out.
 */
class RequestedRideActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, RequestedRideActivity::class.java)
    }

    private lateinit var binding: ActivityRequestedRideBinding
    private val viewModel: RequestedRideViewModel by viewModel {
        // Both extras must be present: a null cannot be cast to Ride or TapUrlParams, so a missing
        // one fails here.
        parametersOf(intent.getSerializableExtra("CURRENT_RIDE") as Ride, intent.getSerializableExtra("tapUrlParams") as TapUrlParams)
    }
    /**
     * Mirrors the last selectPayLater choice; confirm reads it.
     */
    private var payLater = false
    /**
     * True from opening PaymentMethodsActivity until its result arrives in onActivityResult.
     */
    private var choosingCard = false

    /**
     * The progress bar is looked up through a lambda, so binding is only read when the base
     * observer needs it.
     */
    override fun observeNavigation() = observeBaseViewModel(viewModel) { binding.includedProgressBar?.root }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestedRideBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        view = binding.root
        setContentView(view)
        setToolbar()
        binding.txtTimeToPickup.text = getString(R.string.x_min, viewModel.getMinutesWalkingToPickup())
        binding.txtTimeOfShotl.text = getString(R.string.x_min, viewModel.getMinutesOfShotl())
        binding.txtTimeToDropoff.text = getString(R.string.x_min, viewModel.getMinutesWalkingToEnd())
        // The starting choice follows the ride's pay-later setting; missing payment properties
        // count as paying by card.
        selectPayLater(viewModel.ride.paymentsRideProperties?.payLaterActivated == true)
        binding.layoutPayByCreditCard.setOnClickListener { selectPayLater(false) }
        binding.layoutPayOnBoard.setOnClickListener { selectPayLater(true) }
        binding.btnConfirm.setOnClickListener { confirm() }
        collectViewModel()
        // The flag is set before the card screen starts, because covering this screen calls
        // onStop, which would otherwise finish the quote.
        openPaymentMethodsWhenReady(sharedViewModel) { choosingCard = true; PaymentMethodsActivity.start(this) }
        viewModel.counter.startTimer()
    }

    /** Like no history: leaving the quote closes it, except while a card is chosen for it. */
    override fun onStop() {
        super.onStop()
        if (!choosingCard) finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared on any result, cancel included; when paymentMethodsResult yields null, nothing
        // is confirmed.
        choosingCard = false
        sharedViewModel.paymentMethodsResult(requestCode, data)?.let(viewModel::setCardStripeToPayAndConfirm)
    }

    override fun onDestroy() {
        // Pairs with startTimer in onCreate.
        viewModel.counter.stopTimer()
        super.onDestroy()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        // A missing pickup or dropoff point leaves only the From or To label.
        supportActionBar?.title = "${getString(R.string.from)} ${viewModel.getPickupPointOfRide()?.addr.orEmpty()}"
        supportActionBar?.subtitle = "${getString(R.string.to)} ${viewModel.getDropoffPointOfRide()?.addr.orEmpty()}"
    }

    /**
     * One method updates the field, the view model and both checkboxes, so the three never
     * disagree.
     */
    private fun selectPayLater(payLater: Boolean) {
        this.payLater = payLater
        viewModel.updatePayLater(payLater)
        binding.checkboxCreditCard.check(!payLater)
        binding.checkboxPayOnBoard.check(payLater)
    }

    /**
     * No price shown means a plain confirm. Pay-later chosen while pay-on-board is offered means
     * confirm unpaid. Anything else pays in app first. For example, with a price shown, payLater
     * true but showCreditCardPayOnBoard false, the ride is paid in app.
     */
    private fun confirm() = when {
        !viewModel.showPrice() -> viewModel.confirm()
        // An unpaid confirm happens here, while a paid one comes only later from the checkout
        // collector.
        payLater && viewModel.showCreditCardPayOnBoard() -> viewModel.confirm(paid = false)
        else -> payInApp(viewModel.getPaymentsProviderUseCase(viewModel.ride.area), binding.webView, viewModel::initWebView)
    }

    private fun collectViewModel() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.confirmButtonText.collect { binding.btnConfirm.text = it } }
            // The quote closes as soon as the seconds left reach zero or less.
            launch { viewModel.counter.countDown.collect { if (it <= 0) finish() } }
            // paid = true is confirmed only after onCheckout sees a successful Tap checkout.
            launch { viewModel.webViewUrlState.collect { onCheckout(it, binding.webView) { viewModel.confirm(paid = true) } } }
            launch {
                viewModel.showError.collect { error ->
                    when (error) {
                        is UIError.PopupShotlNotPossible -> showPopup(error.msg)
                        is UIError.PopupShotlNotPossibleOutOfSchedule -> showPopup(error.msg)
                        is UIError.PopupServiceAlreadyInProgress -> showPopup(null)
                        is UIError.Toast -> showToast(error.msg)
                        is UIError.Snackbar -> showSnackbar(error.msg)
                        // Null emissions carry no error and are ignored.
                        null -> {}
                    }
                }
            }
        }
    }

    /** The ride can't be booked: the message, then back to choosing the ride. */
    private fun showPopup(msg: String?) {
        // Not cancelable, so only Accept can close the dialog, and Accept also finishes the
        // screen; a null message falls back to something-went-wrong.
        AlertDialog.Builder(this, R.style.myDialog).setMessage(msg ?: getString(R.string.something_went_wrong))
            .setCancelable(false).setPositiveButton(R.string.accept) { _, _ -> finish() }.show()
    }
}
