/*
 * Shows a booked ride and keeps it current. Polling is driven by the shared view model's timer,
 * which runs from onStart to onStop. Each tick of its notifier makes ConfirmedRideViewModel ask
 * for the status, and each counted update redraws the toolbar, payment notice and map through
 * showRide. The map draws the stops and routes once; after that it only moves the vehicle marker,
 * and drops the pickup walk once the status is no longer before on board. Payment changes go
 * through Stripe's payment methods screen and onActivityResult, and non-null payment updates from
 * the shared view model also trigger a new status request.
 */
package com.sysania.shotl.features.confirmedride.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.stripe.android.PaymentMethodsActivity
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.Stop
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.ActivityConfirmedRideBinding
import com.sysania.shotl.databinding.PopupInfoRouteBinding
import com.sysania.shotl.features.payments.ui.openPaymentMethodsWhenReady
import com.sysania.shotl.features.payments.ui.paymentMethodsResult
import com.sysania.utils.DateConverter
import com.sysania.utils.LinearLatLngInterpolator
import com.sysania.utils.MarkerAnimation
import com.sysania.utils.hide
import com.sysania.utils.show
import com.sysania.utils.toSpanned
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Follows a booked ride on the map: its status and times in the toolbar, the driver and vehicle, the
 * vehicle's marker moving to each polled position (the camera follows it until the map is touched),
 * the ride's routes as lines (the walk to the pickup stop and the desired pickup only before on board),
 * the stops in the route popup, the payment notice, and cancel.
 */
class ConfirmedRideActivity : BaseActivityV2(), TouchableWrapper.OnTouchMap {
    companion object {
        fun getCallingIntent(context: Context, ride: Ride): Intent =
            Intent(context, ConfirmedRideActivity::class.java).putExtra("CURRENT_RIDE", ride)

        /**
         * Zoom used whenever the camera follows the vehicle.
         */
        private const val ZOOM = 15f
    }

    private lateinit var binding: ActivityConfirmedRideBinding
    private val viewModel: ConfirmedRideViewModel by viewModel { parametersOf(intent.getSerializableExtra("CURRENT_RIDE") as Ride) }
    private var map: GoogleMap? = null
    /**
     * Created on the first vehicle position, and only animated after that.
     */
    private var vehicleMarker: Marker? = null
    /**
     * The first route line drawn; removed together with desiredPickupMarker once the status is no
     * longer before ON_BOARD.
     */
    private var walkToPickup: Polyline? = null
    private var desiredPickupMarker: Marker? = null
    /**
     * True until the map is touched; the center button sets it again.
     */
    private var followVehicle = true

    /**
     * includedProgressBar is nullable in this binding, so the view handed over may be null.
     */
    override fun observeNavigation() = observeBaseViewModel(viewModel) { binding.includedProgressBar?.root }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmedRideBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        val mapFragment = TouchableMapFragment()
        // commitNow attaches the map fragment synchronously, before getMapAsync is called on it.
        supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commitNow()
        // Until this callback, map stays null and showOnMap draws nothing, so the first map
        // drawing happens here.
        mapFragment.getMapAsync { map = it; showRide() }
        // Resumes following and redraws, which moves the camera back to the vehicle when it has a
        // position.
        binding.fbtnCenterCamera.setOnClickListener { followVehicle = true; showRide() }
        binding.btnInfoRoute.setOnClickListener { showRoute() }
        binding.btnCancel.setOnClickListener {
            AlertDialog.Builder(this, R.style.myDialog).setMessage(R.string.cancel_ride_question)
                .setPositiveButton(R.string.yes) { _, _ -> viewModel.cancelRide() }
                .setNegativeButton(R.string.no, null).show()
        }
        // Only signals the shared view model; openPaymentMethodsWhenReady below opens Stripe's
        // payment methods screen in response.
        binding.txtChangePaymentMethod.setOnClickListener { sharedViewModel.setInitPaymentMethods() }
        binding.txtRequireAuthentication.setOnClickListener {
            // Stripe authentication needs the ride's client secret; without one the tap does
            // nothing.
            viewModel.ride.paymentsRideProperties?.clientSecret?.let { stripe.authenticatePayment(this, it) }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each change of the count redraws; the status itself has already been written
                // into viewModel.ride.
                launch { viewModel.statusUpdates.collect { showRide() } }
                // Ticks of the shared status timer become status requests for this ride.
                launch { sharedViewModel.getRideStatusNotifier.collect { viewModel.getRideStatus() } }
                // Null means no result yet; any payment-method update or payment confirmation asks
                // for the status again.
                launch { sharedViewModel.isPaymentMethodUpdated.collect { if (it != null) viewModel.getRideStatus() } }
                launch { sharedViewModel.isRidePaymentConfirmed.collect { if (it != null) viewModel.getRideStatus() } }
            }
        }
        openPaymentMethodsWhenReady(sharedViewModel) { PaymentMethodsActivity.start(this) }
    }

    /** A card chosen for the ride, or the bank's answer to its payment, goes to the backend; then the status is asked again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A chosen payment method is written into the ride's payment properties before the ride is
        // sent to updateRidePaymentMethod; a ride without payment properties is sent unchanged.
        sharedViewModel.paymentMethodsResult(requestCode, data)?.let {
            viewModel.ride.paymentsRideProperties?.paymentMethodId = it.id
            sharedViewModel.updateRidePaymentMethod(viewModel.ride)
        }
        // Runs for every result that carries data, independently of the branch above.
        if (data != null) sharedViewModel.confirmRidePayment(data, requestCode, viewModel.ride)
    }

    override fun onStart() {
        super.onStart()
        // Polling runs only between onStart and onStop; onStop stops the timer before calling
        // super.
        sharedViewModel.startGetRideStatusTimer()
    }

    override fun onStop() {
        sharedViewModel.stopGetRideStatusTimer()
        super.onStop()
    }

    override fun onMapTouched() {
        followVehicle = false
    }

    private fun showRide() {
        val ride = viewModel.ride
        // Makes the data-bound views re-read the view model, whose ride was changed in place
        // rather than replaced.
        binding.invalidateAll()
        supportActionBar?.title = getString(ride.status.toText())
        // On board, the subtitle shows the expected dropoff time, and otherwise the pickup time; a
        // missing or non-positive time clears the subtitle.
        supportActionBar?.subtitle = (if (ride.status == Ride.STATUS.ON_BOARD) ride.expectedDropOffTime else ride.expectedPickupTime)
            ?.takeIf { it > 0 }?.let { getString(R.string.time_x, DateConverter.getHourByTimestamp(it)) }
        binding.txtCode.text = "${getString(R.string.code)}: ${viewModel.getCode()}"
        // Cancel is hidden only while the rider is on board.
        binding.btnCancel.visibility = if (ride.status == Ride.STATUS.ON_BOARD) View.GONE else View.VISIBLE
        showPaymentStatus(ride.paymentsRideProperties?.paymentStatus)
        showOnMap(ride)
    }

    /** As the ride list shows it: unpaid asks for another card, a payment that needs action asks to confirm it. */
    private fun showPaymentStatus(status: PaymentsRideProperties.STATUS?) = with(binding) {
        when (status) {
            PaymentsRideProperties.STATUS.UNPAID, PaymentsRideProperties.STATUS.DELETED -> {
                layoutInfoPaymentStatus.show()
                txtInfoPaymentStatus.text = getString(R.string.no_credit_card_on_file)
                txtChangePaymentMethod.show()
                txtRequireAuthentication.hide()
            }
            PaymentsRideProperties.STATUS.REQUIRE_ACTION -> {
                layoutInfoPaymentStatus.show()
                txtInfoPaymentStatus.text = getString(R.string.authentication_request)
                txtRequireAuthentication.text = getString(R.string.authenticate_again).toSpanned()
                txtRequireAuthentication.show()
                txtChangePaymentMethod.hide()
            }
            else -> layoutInfoPaymentStatus.hide()
        }
    }

    private fun showOnMap(ride: Ride) {
        // Nothing is drawn before the map is ready.
        val map = map ?: return
        // Stops and routes are drawn only while the map has no markers, which makes them a
        // one-time draw; later calls only update the pickup walk and the vehicle.
        if (map.markers.isEmpty()) {
            listOfNotNull(ride.pickupStopLocation, ride.dropoffStopLocation).forEach {
                map.addMarker(MarkerOptions().position(it.locationLatLng).title(it.addr).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_stop)))
            }
            showRoutes(map, ride)
        }
        // Enum order decides: a status before ON_BOARD keeps the walk line and desired pickup
        // marker, while ON_BOARD, any later status and a null status remove them.
        if (ride.status?.let { it < Ride.STATUS.ON_BOARD } != true) {
            walkToPickup?.remove()
            desiredPickupMarker?.remove()
        }
        // Without a vehicle position the method stops here and the camera stays where it is.
        val vehicle = ride.vehiclesProperties.myVehicle?.currentLocation?.let { LatLng(it.latitude, it.longitude) } ?: return
        // An existing marker is animated linearly to the new position; the first position creates
        // the marker instead.
        vehicleMarker?.let { MarkerAnimation.animateMarkerToGB(it, vehicle, LinearLatLngInterpolator(), 0f) }
            ?: run {
                vehicleMarker = map.addMarker(MarkerOptions().position(vehicle).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_salmon)))
            }
        if (followVehicle) map.animateCamera(CameraUpdateFactory.newLatLngZoom(vehicle, ZOOM))
    }

    /** The ride's routes as the quote or the active-ride check left them: walk to the pickup stop, ride, walk to the end. */
    private fun showRoutes(map: GoogleMap, ride: Ride) {
        // Index 1 gets the primary color and every other route blue-gray; with three routes that
        // is walk gray, ride primary, walk gray.
        val lines = ride.shotlRoutes.mapIndexed { i, route ->
            val color = ContextCompat.getColor(this, if (i == 1) R.color.colorPrimary else R.color.sh_blue_gray)
            map.addPolyline(PolylineOptions().addAll(route.points.map { LatLng(it.latitude, it.longitude) }).color(color))
        }
        // Only the first line is kept, as the walk to the pickup; with no routes it stays null.
        walkToPickup = lines.firstOrNull()
        desiredPickupMarker = ride.desiredPickupLocation?.let {
            map.addMarker(MarkerOptions().position(it.locationLatLng).title(it.addr).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_pickup)))
        }
    }

    private fun showRoute() {
        val popup = PopupInfoRouteBinding.inflate(layoutInflater)
        // Without a vehicle the popup lists no stops.
        popup.rvStops.adapter = StopsAdapter(viewModel.ride.vehiclesProperties.myVehicle?.route.orEmpty())
        val dialog = AlertDialog.Builder(this, R.style.myDialog).setView(popup.root).show()
        // The popup's own accept button closes the dialog.
        popup.btnAccept.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Null and any status not listed read as booked.
     */
    private fun Ride.STATUS?.toText(): Int = when (this) {
        Ride.STATUS.VEHICLE_LAUNCHED, Ride.STATUS.WAITING_VEHICLE -> R.string.vehicle_on_its_way
        Ride.STATUS.PASSENGER_LAUNCHED -> R.string.vehicle_at_pickup
        Ride.STATUS.ON_BOARD -> R.string.on_board
        Ride.STATUS.FINISHED -> R.string.ride_finished
        Ride.STATUS.CANCELLED_BY_SYSTEM, Ride.STATUS.CANCELLED_BY_PASSENGER, Ride.STATUS.CANCELLED_BY_INCIDENCE -> R.string.cancelled
        else -> R.string.ride_booked
    }
}

/** The map of the confirmed ride, inside the wrapper that tells the screen when the user touches it. */
class TouchableMapFragment : SupportMapFragment() {
    /**
     * The wrapper gets the hosting activity, which implements OnTouchMap here, and holds the map
     * view the parent class creates.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TouchableWrapper(requireActivity()).apply { addView(super.onCreateView(inflater, container, savedInstanceState)) }
}

/** The stops of the vehicle's route, in order (item_stop). */
class StopsAdapter(private val stops: List<Stop>) : RecyclerView.Adapter<StopHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StopHolder(LayoutInflater.from(parent.context).inflate(StopHolder.layoutId, parent, false))

    /**
     * Each stop also gets its position and the last index; for example, 3 stops give a last index
     * of 2.
     */
    override fun onBindViewHolder(holder: StopHolder, position: Int) = holder.render(stops[position], position, stops.size - 1)

    override fun getItemCount() = stops.size
}
