/*
 * Shows the quoted scheduled rides and books them. onCreate fills the trip details once. Then,
 * while the screen is started, it follows the rides (list, fare counts, total, confirm button),
 * the checkout web view's state and errors. confirm picks one of three ways to book: without
 * payment, to pay on board, or paying in the app through the web view, whose callback confirms as
 * paid. A card picked in Stripe's screen comes back through onActivityResult.
 */
package com.sysania.shotl.features.scheduleride.confirm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.stripe.android.PaymentMethodsActivity
import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.ShotlBindingAdapter
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.ActivityConfirmPrebookingBinding
import com.sysania.shotl.databinding.ItemPassengerBreakdownBinding
import com.sysania.shotl.features.fares.domain.toFareName
import com.sysania.shotl.features.requestedride.ui.check
import com.sysania.shotl.features.payments.ui.openPaymentMethodsWhenReady
import com.sysania.shotl.features.payments.ui.paymentMethodsResult
import com.sysania.shotl.features.requestedride.ui.onCheckout
import com.sysania.shotl.features.requestedride.ui.payInApp
import com.sysania.shotl.features.scheduleride.confirm.ui.ConfirmScheduleRideViewModel.UIError
import com.sysania.shotl.features.scheduleride.request.ui.IRequestScheduleRides
import com.sysania.shotl.features.scheduleride.request.ui.RequestScheduleRidesAdapter
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The quoted scheduled rides: the trip (addresses, passengers and their fares, wheelchair), each
 * ride (removable), the total and how to pay where the area takes payments; confirm books them.
 */
class ConfirmScheduleRideActivity : BaseActivityV2(), IRequestScheduleRides.View {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ConfirmScheduleRideActivity::class.java)
    }

    private lateinit var binding: ActivityConfirmPrebookingBinding
    /**
     * Koin passes the TapUrlParams from the "tapUrlParams" extra to the view model's constructor;
     * the lazy delegate reads the intent when the view model is first used.
     */
    private val viewModel: ConfirmScheduleRideViewModel by viewModel { parametersOf(intent.getSerializableExtra("tapUrlParams") as TapUrlParams) }

    /**
     * The lambda gives the loading view to show, or null when the layout has no included progress
     * bar.
     */
    override fun observeNavigation() = observeBaseViewModel(viewModel) { binding.includedProgressBar?.root }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmPrebookingBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.confirm)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.txtPickup.text = viewModel.getRouteStopAddressPickup()
        binding.txtDropoff.text = viewModel.getRouteStopAddressDropoff()
        // The count is passed twice: once to pick the plural form, once as the format argument.
        binding.txtPassengers.text = resources.getQuantityString(R.plurals.x_passengers, viewModel.getPassengers(), viewModel.getPassengers())
        binding.relativeWheelchair.visibility = if (viewModel.isWheelchairActivated()) View.VISIBLE else View.GONE
        val rides = RequestScheduleRidesAdapter(this, viewModel.isRoundTrip())
        binding.rvNewsPrebookings.adapter = rides
        // Paying by card is the default, set before any click so the flag and both checkboxes
        // agree from the start.
        selectPayLater(false)
        binding.layoutPayByCreditCard.setOnClickListener { selectPayLater(false) }
        binding.layoutPayOnBoard.setOnClickListener { selectPayLater(true) }
        binding.btnConfirm.setOnClickListener { confirm() }
        // Each flow gets its own launch because collecting a state flow never returns;
        // repeatOnLifecycle cancels the three collectors on stop and starts them again on start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.showRides.collect {
                        rides.setScheduleRides(it)
                        // Fare counts come from the first ride only, and a new adapter is made on
                        // each emission; with no rides the view model gets null.
                        binding.rvFareTypes.adapter = FareCountsAdapter(viewModel.getPassengerFareTypeCountList(it.firstOrNull()))
                        // The currency is the first ride's; it is null when the list is empty or
                        // that ride has no payment properties.
                        ShotlBindingAdapter.setPrice(binding.txtPrice, viewModel.getTotalPrice(), it.firstOrNull()?.paymentsRideProperties?.totalPrice?.currency)
                        // Deleting the last ride disables confirm until rides are shown again.
                        binding.btnConfirm.isEnabled = it.isNotEmpty()
                    }
                }
                // onCheckout gets each web view state together with the checkout web view; the
                // callback it is given confirms the rides as paid.
                launch { viewModel.webViewUrlState.collect { onCheckout(it, binding.webView) { viewModel.confirmScheduleRides(paid = true) } } }
                launch {
                    viewModel.showError.collect { error ->
                        when (error) {
                            is UIError.Snackbar -> showSnackbar(error.msg)
                            is UIError.Toast -> showToast(error.msg)
                            null -> {}
                        }
                    }
                }
            }
        }
        // When the shared view model asks for it, Stripe's payment methods screen opens; its
        // result returns in onActivityResult.
        openPaymentMethodsWhenReady(sharedViewModel) { PaymentMethodsActivity.start(this) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // paymentMethodsResult turns any result into a value or null; only a non-null value is
        // passed to setCardStripeToPayAndConfirm.
        sharedViewModel.paymentMethodsResult(requestCode, data)?.let(viewModel::setCardStripeToPayAndConfirm)
    }

    /**
     * Super is not called: the view model is told first, then the screen finishes. The toolbar's
     * up arrow also comes here.
     */
    override fun onBackPressed() {
        viewModel.finishWithoutConfirm()
        finish()
    }

    /**
     * Asked through IRequestScheduleRides.View, which this screen hands to the rides adapter; yes
     * deletes the given ride, no only closes the dialog.
     */
    override fun showPopupDeleteScheduleRide(position: Int, scheduleRide: Ride) {
        AlertDialog.Builder(this, R.style.myDialog).setMessage(R.string.delete_ride_question)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.deleteScheduleRide(scheduleRide) }
            .setNegativeButton(R.string.no, null).show()
    }

    /**
     * Keeps the view model's flag and the two checkboxes in step: one box gets true, the other
     * false.
     */
    private fun selectPayLater(payLater: Boolean) {
        viewModel.payLaterActivated = payLater
        binding.checkboxCreditCard.check(!payLater)
        binding.checkboxPayOnBoard.check(payLater)
    }

    /**
     * Cases are tried in order. With no price shown, the payment choice is ignored and the rides
     * are booked as they are. Pay on board counts only when the area offers it: payLaterActivated
     * true but showCreditCardPayOnBoard false falls through to paying in the app, where the
     * provider is picked by the first ride's area.
     */
    private fun confirm() = when {
        !viewModel.showPrice() -> viewModel.confirmScheduleRides()
        viewModel.payLaterActivated && viewModel.showCreditCardPayOnBoard() -> viewModel.confirmScheduleRides(paid = false)
        else -> payInApp(viewModel.getPaymentsProviderUseCase(viewModel.showRides.value.firstOrNull()?.area), binding.webView, viewModel::initWebView)
    }

    /** The passengers of each fare type (item_passenger_breakdown without amounts). */
    private class FareCountsAdapter(private val counts: List<PassengerFareTypeCount>) : RecyclerView.Adapter<FareCountsAdapter.Holder>() {
        class Holder(val binding: ItemPassengerBreakdownBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemPassengerBreakdownBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * A null count shows as 0 and also picks the plural form of the fare name; a null type
             * leaves the label empty.
             */
            val count = counts[position].count ?: 0
            holder.binding.txtCount.text = "$count"
            holder.binding.txtPassengerType.text = counts[position].type?.toFareName(holder.itemView.resources, count).orEmpty()
        }

        override fun getItemCount() = counts.size
    }
}
