/*
 * Lists current rides from its view model and routes payment fixes through the shared view model.
 * A ride that needs payment action is stored first. Then either Stripe's authentication runs, or
 * the payment-methods screen opens once the shared view model is ready. Both come back in
 * onActivityResult, which passes the chosen method or the confirmation to the shared view model
 * for the stored ride. The shared flows then make this view model update the rides, and its status
 * flows report a payment that is still not made.
 */
package com.sysania.shotl.features.myrides.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.stripe.android.PaymentMethodsActivity
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.BaseFragment
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.databinding.FragmentCurrentRidesBinding
import com.sysania.shotl.features.payments.ui.openPaymentMethodsWhenReady
import com.sysania.shotl.features.payments.ui.paymentMethodsResult
import com.sysania.utils.hide
import com.sysania.utils.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The on-going and scheduled rides. Delete asks, then cancels the ride. A ride whose payment
 * needs action is kept as the ride to update; the result of Stripe's authentication or of a new
 * payment method reaches the backend through the shared view model, then the list is reloaded and
 * a payment still not made is told.
 */
class CurrentRidesFragment : BaseFragment(), ICurrentRides.View {

    private val viewModel: CurrentRidesViewModel by viewModel()
    private lateinit var binding: FragmentCurrentRidesBinding
    private lateinit var adapter: CurrentRidesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCurrentRidesBinding.inflate(inflater, container, false)
        // The adapter gets this fragment, for row clicks, and the view model.
        adapter = CurrentRidesAdapter(this, requireContext(), viewModel)
        binding.rvCurrentRides.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeMyRides(viewModel) {
            launch {
                // Null is the state before any load; an empty list shows the empty message.
                viewModel.showRides.collect { rides ->
                    rides ?: return@collect
                    if (rides.isEmpty()) showMsgNoCurrentRides() else hideMsgNoCurrentRides()
                    adapter.setCurrentRides(rides)
                }
            }
            launch { viewModel.showError.collect { it?.let { showError(it) } } }
            // Any non-null value triggers the update; null is the flow's idle state.
            launch { sharedViewModel.isRidePaymentConfirmed.collect { if (it != null) viewModel.updateCurrentRidesAfterRequireAction() } }
            launch { sharedViewModel.isPaymentMethodUpdated.collect { if (it != null) viewModel.updateCurrentRidesAfterChangePaymentMethod() } }
            launch { viewModel.statusAfterAuthenticate.collect(::showPaymentOutcome) }
            launch { viewModel.statusAfterChangePaymentMethod.collect(::showPaymentOutcome) }
        }
        // Started from this fragment so that the result comes back to this onActivityResult.
        viewLifecycleOwner.openPaymentMethodsWhenReady(sharedViewModel) { PaymentMethodsActivity.start(this) }
    }

    /** The ride's payment after a new card or the bank's confirmation: still not paid says so. */
    private fun showPaymentOutcome(status: PaymentsRideProperties.STATUS) = when (status) {
        // These three statuses mean the ride is still not paid; any other status shows nothing.
        PaymentsRideProperties.STATUS.UNPAID, PaymentsRideProperties.STATUS.DELETED,
        PaymentsRideProperties.STATUS.REQUIRE_ACTION -> showToast("PAYMENT_UNSUCCESSFUL")
        else -> {}
    }

    private fun showError(error: CurrentRidesViewModel.UIError) = when (error) {
        is CurrentRidesViewModel.UIError.Toast -> showToast(error.msg)
        is CurrentRidesViewModel.UIError.Snackbar -> showSnackbar(binding.root, error.msg)
    }

    override fun showMsgNoCurrentRides() {
        binding.emptyMsg.show()
    }

    override fun hideMsgNoCurrentRides() {
        binding.emptyMsg.hide()
    }

    override fun openPopupDeleteCurrentRide(ride: Ride) {
        AlertDialog.Builder(requireContext(), R.style.myDialog)
            .setMessage(R.string.cancel_ride_question)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.cancelCurrentRide(ride) }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun clickRequireAuthentication(ride: Ride) {
        viewModel.setRideToUpdatePaymentMethod(ride)
        // The ride is stored before authentication so the result can find it; with no client
        // secret or no stripe instance, nothing starts.
        ride.paymentsRideProperties?.clientSecret?.let { stripe?.authenticatePayment(this, it) }
    }

    override fun clickChangePaymentMethod(ride: Ride) {
        viewModel.setRideToUpdatePaymentMethod(ride)
        // Only asks the shared view model to prepare; the screen itself opens from
        // openPaymentMethodsWhenReady once it is ready.
        sharedViewModel.setInitPaymentMethods()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive with no stored ride are ignored, whatever their request code.
        val ride = viewModel.getRideToUpdatePaymentMethod() ?: return
        // Non-null only for the payment-methods request code; the chosen method then becomes the
        // ride's new method.
        sharedViewModel.paymentMethodsResult(requestCode, data)?.let {
            viewModel.setNewPaymentMethod(it.id)
            sharedViewModel.updateRidePaymentMethod(ride)
        }
        // Any result that carries data is also passed on as a possible confirmation, with its
        // request code, for the same ride.
        if (data != null) sharedViewModel.confirmRidePayment(data, requestCode, ride)
    }

    companion object {
        fun newInstance(): Fragment = CurrentRidesFragment()
    }
}

/**
 * While the page is started: [block] collects the page's own flows; the view model's loading
 * shows on the activity, its navigation goes through the activity.
 */
internal fun Fragment.observeMyRides(viewModel: BaseViewModel, block: CoroutineScope.() -> Unit) {
    // Bound to the view's lifecycle, so collection stops in onStop and ends when the view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The host must be a BaseActivityV2, or this cast fails.
            launch { viewModel.navigation.collect { (requireActivity() as BaseActivityV2).processNavigation(it) } }
            launch {
                viewModel.showLoading.collect { loading ->
                    (activity as? IMyRides.View)?.let { if (loading) it.showProgressBar() else it.hideProgressBar() }
                }
            }
            // Runs inside the repeating scope, so the flows the block launches restart on every
            // start.
            block()
        }
    }
}
