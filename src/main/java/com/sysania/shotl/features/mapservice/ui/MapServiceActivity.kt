/*
 * Runs the ride-booking map. View-model flows draw area polygons, stop markers and centre pins
 * once the map exists. Each camera idle asks the view model for the areas near the target; after a
 * gesture or moveTo, it also reverse-geocodes the target into the address box. A point reaches
 * selectPoint from the confirm button, a tapped enabled stop, or a place left in the singleton's
 * placeSelected. The ride being built in createRideUseCase decides whether that point becomes the
 * pickup or the dropoff, and showStage redraws the pin, hint and pickup marker to match. Back
 * undoes the pickup before leaving.
 */
package com.sysania.shotl.features.mapservice.ui

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.stripe.android.PaymentMethodsActivity
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.MenuItemNav
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.R
import com.sysania.shotl.common.navigation.DirectionsActivity
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.changeColor
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.common.ui.stopIconDrawable
import com.sysania.shotl.common.ui.toBitmapDescriptor
import com.sysania.shotl.databinding.ActivityMapServiceBinding
import com.sysania.shotl.features.contact.ui.ContactInfoActivity
import com.sysania.shotl.features.payments.ui.openPaymentMethodsWhenReady
import com.sysania.shotl.features.payments.ui.paymentMethodsResult
import com.sysania.shotl.features.profile.ui.ProfileActivity
import com.sysania.utils.Info
import com.sysania.utils.OnAddressCalculated
import com.sysania.utils.ReverseGeocodeLookupTask
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main map: the areas near the camera with their stops, a pin at each area's centre, the pickup
 * then the dropoff (centre pin and confirm, a stop's marker, or the address box), the
 * ride-in-progress banner and the menu.
 */
class MapServiceActivity : BaseActivityV2(), DirectionsActivity, OnMapReadyCallback {

    private lateinit var binding: ActivityMapServiceBinding
    private val viewModel: MapServiceViewModel by viewModel()
    /**
     * Shares state with other screens: currentLocation, used for the camera and the address
     * search, and placeSelected, which onResume consumes.
     */
    private val singleton = Singleton.getInstance()
    /**
     * Null until onMapReady; every drawing method returns without drawing while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Keyed by area id, so an area that is already drawn is skipped when the areas are emitted
     * again.
     */
    private val polygons = mutableMapOf<String?, Polygon>()
    /**
     * Keyed by position, so there is one marker per point; two bases at the same spot share the
     * first one's marker.
     */
    private val stops = mutableMapOf<LatLng, Marker>()
    /**
     * Its values let the marker click listener recognise taps on centre pins.
     */
    private val centres = mutableMapOf<LatLng, Marker>()
    private var pickupMarker: Marker? = null
    /**
     * The last list passed to onAreasLoaded, compared by identity rather than by content.
     */
    private var coloredAreas: List<Area>? = null
    /**
     * Decides whether the next camera idle reverse-geocodes the target. User gestures and moveTo
     * set it; other move starts and the idle that uses it clear it.
     */
    private var lookUpOnIdle = false
    /**
     * Null while a lookup runs, so confirming then falls back to the coordinates text.
     */
    private var candidateAddr: String? = null
    private var addressLookUp: ReverseGeocodeLookupTask? = null
    /**
     * Only the first non-null location fix moves the camera and offers the areas.
     */
    private var located = false
    /**
     * The area-selection dialog is offered at most once per activity instance.
     */
    private var areaPopupShown = false

    /**
     * True once the ride being built has a pickup; it decides whether selectPoint sets the pickup
     * or the dropoff.
     */
    private val pickupSelected get() = viewModel.createRideUseCase.getNewRide().desiredPickupLocation != null

    /**
     * Returns null for the progress view until onCreate has set binding, so it may be called
     * before the layout exists.
     */
    override fun observeNavigation() =
        observeBaseViewModel(viewModel) { if (::binding.isInitialized) binding.includedProgressBar.root else null }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapServiceBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setMenu()
        // commitNow adds the fragment synchronously, so findFragmentById on the next line finds
        // it; the map itself arrives later in onMapReady.
        supportFragmentManager.beginTransaction().replace(R.id.map, SupportMapFragment()).commitNow()
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        initMyLocationProvider()
        binding.includedPickupBox.root.setOnClickListener {
            goToAddressSearcher(singleton.currentLocation ?: ShotlLocation())
        }
        binding.btnConfirm.setOnClickListener {
            // Uses the looked-up address when one has arrived, otherwise the target's coordinates
            // text.
            googleMap?.cameraPosition?.target?.let { selectPoint(it, candidateAddr ?: it.text()) }
        }
        binding.fbtnCenterCamera.setOnClickListener { singleton.currentLocation?.let { moveTo(it.locationLatLng) } }
        binding.txtRideInProgress.setOnClickListener { startActivity(viewModel.confirmedRideActivityIntent) }
        observeViewModel()
        // Starts Stripe's payment-methods screen; its result comes back through onActivityResult
        // to paymentMethodsResult.
        openPaymentMethodsWhenReady(sharedViewModel) { PaymentMethodsActivity.start(this) }
        // Checked once per creation, not on each resume.
        if (viewModel.checkNewTermsAndConditionsUseCase.mustShowNewTerms()) goToNewTermsAndConditions()
    }

    private fun setMenu() = binding.run {
        setSupportActionBar(toolbar)
        setTitle("")
        val toggle = ActionBarDrawerToggle(this@MapServiceActivity, drawerLayout, toolbar, R.string.open_menu, R.string.close_menu)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // Insertion order is kept, so the drawer lists the entries in this order. The adapter
        // callback looks the tapped item up here and does nothing for an item that is not in the
        // map.
        val actions = linkedMapOf<MenuItemNav, () -> Unit>(
            MenuItemNav(R.string.my_rides, R.drawable.ic_menu_history) to ::goToMyRides,
            MenuItemNav(R.string.menu_favorites, R.drawable.ic_favorite) to ::goToMyFavorites,
            MenuItemNav(R.string.menu_notifications, R.drawable.warning_salmon) to ::goToNotifications,
            MenuItemNav(R.string.menu_profile, R.drawable.ic_passengers_overlapping_areas) to
                { startActivity(ProfileActivity.getCallingIntent(this@MapServiceActivity)) },
            MenuItemNav(R.string.menu_contact, R.drawable.ic_room) to
                { startActivity(ContactInfoActivity.getCallingIntent(this@MapServiceActivity)) },
            MenuItemNav(R.string.menu_payment_methods, R.drawable.ic_creditcard_blue_gray) to { sharedViewModel.setInitPaymentMethods() },
        )
        rvMenu.adapter = NavigatorViewMenuAdapter {
            drawerLayout.closeDrawer(GravityCompat.START)
            actions[it]?.invoke()
        }.apply { setItems(actions.keys.toList()) }
        versionName.text = Info.App().versionName()
    }

    private fun observeViewModel() {
        // These four collectors run from creation to destruction, whether or not the screen is
        // stopped, and skip null values; drawing still waits for googleMap.
        lifecycleScope.launch { viewModel.showAreas.collect { it?.let(::drawAreas) } }
        lifecycleScope.launch { viewModel.showBases.collect { it?.let(::drawBases) } }
        lifecycleScope.launch { viewModel.showCenters.collect { it?.let(::drawCentres) } }
        lifecycleScope.launch { viewModel.setPopupGoToArea.collect { it?.let(::onAreasLoaded) } }
        lifecycleScope.launch {
            // Unlike the collectors above, ride checks are collected only while the screen is
            // started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkRideActiveNotifier.collect { viewModel.thereIsRideActive() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sharedViewModel.paymentMethodsResult(requestCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning with GPS still off shows the dialog again.
        if (!viewModel.isGPSEnabled(this)) showDialogGPS()
        startLocationUpdates()
        viewModel.startCheckRideActiveTimer()
        // Consumed once: it is cleared before use, so a later resume does not select the same
        // place again. A place without a location is dropped.
        singleton.placeSelected?.let { place ->
            singleton.placeSelected = null
            place.location?.locationLatLng?.let {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(it))
                selectPoint(it, place.name ?: place.location?.addr.orEmpty())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
        viewModel.stopCheckRideActiveTimer()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Stops and restarts location updates so they are requested again under the current
        // permission state.
        stopLocationUpdates()
        startLocationUpdates()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Every move start overwrites the flag: true only for a user gesture.
        map.setOnCameraMoveStartedListener { lookUpOnIdle = it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE }
        map.setOnCameraIdleListener(::onCameraIdle)
        map.setOnMarkerClickListener { marker ->
            if (marker in centres.values) {
                moveTo(marker.position)
                return@setOnMarkerClickListener true
            }
            // Taps on disabled stops, and on markers that are not stops, return false and leave
            // the map's default handling in place.
            val place = viewModel.findPlace(marker.position)?.takeIf { it.enabled }
            place?.let { selectPoint(marker.position, it.name ?: marker.position.text()) }
            place != null
        }
        // drawCentres did not draw any centres emitted before the map existed, so the current
        // value is drawn now; areas and bases get no such redraw.
        viewModel.showCenters.value?.let(::drawCentres)
        singleton.currentLocation?.let { moveTo(it.locationLatLng) }
    }

    override fun handleNewLocation(location: Location?) {
        super.handleNewLocation(location)
        // After the base class has handled them, null fixes and every fix after the first are
        // ignored here.
        if (location == null || located) return
        located = true
        moveTo(LatLng(location.latitude, location.longitude))
        viewModel.checkIfGeoAreasAreRequestedWithLocation()
        // offerAreas reads singleton.currentLocation, not this location, and returns if that is
        // still null.
        offerAreas(viewModel.areasUseCase.areas)
    }

    private fun moveTo(latLng: LatLng) = googleMap?.let {
        lookUpOnIdle = true
        // Zoom 15 is applied on every moveTo, whatever the current zoom.
        it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    private fun onCameraIdle() {
        val target = googleMap?.cameraPosition?.target ?: return
        // Runs on every idle, before the lookup check, so the nearby areas follow every camera
        // move.
        viewModel.wantToPrintNearAreas(target, pickupSelected)
        if (!lookUpOnIdle) return
        lookUpOnIdle = false
        // Cleared so that confirming during the lookup uses the coordinates rather than the
        // previous target's address.
        candidateAddr = null
        addressLookUp = ReverseGeocodeLookupTask(this, target, object : OnAddressCalculated {
            override fun addressCalculated(address: Address?) {
                // The result is dropped if the camera has moved since, comparing targets exactly.
                if (googleMap?.cameraPosition?.target != target) return
                candidateAddr = address?.getAddressLine(0) ?: target.text()
                binding.includedPickupBox.txtSearchAddr.text = candidateAddr
            }
        }).also { it.execute() }
    }

    /** Areas known: stop colours per sub-area, the areas under the camera, and the popup when outside all. */
    private fun onAreasLoaded(areas: List<Area>) {
        // A new list with equal content still passes this check and is handled again.
        if (areas === coloredAreas) return
        coloredAreas = areas
        viewModel.updateSubAreasColors(areas)
        viewModel.wantToPrintCenterPins()
        googleMap?.cameraPosition?.target?.let { viewModel.wantToPrintNearAreas(it, pickupSelected) }
        offerAreas(areas)
    }

    private fun offerAreas(areas: List<Area>) {
        val here = singleton.currentLocation?.locationLatLng ?: return
        // Offered only when areas are known and the user stands inside none of them. Choosing one
        // moves the camera to its centre; an area without a centre does nothing.
        if (areaPopupShown || areas.isEmpty() || viewModel.areasUseCase.getAreaIdsAt(here).isNotEmpty()) return
        areaPopupShown = true
        AlertDialog.Builder(this, R.style.myDialog).setTitle(R.string.select_your_area)
            .setItems(areas.map { it.name.orEmpty() }.toTypedArray()) { _, i -> areas[i].center?.let { moveTo(it.locationLatLng) } }
            .show()
    }

    private fun drawAreas(areas: List<Area>) {
        val map = googleMap ?: return
        val color = ContextCompat.getColor(this, R.color.colorPrimary)
        // The fill is the primary colour at alpha 0x33 out of 0xFF, about 20% opaque, under a
        // 4-pixel primary outline.
        areas.filter { it.id !in polygons }.forEach {
            polygons[it.id] = map.addPolygon(
                PolygonOptions().addAll(it.geoRef).strokeColor(color).strokeWidth(4f).fillColor(ColorUtils.setAlphaComponent(color, 0x33))
            )
        }
    }

    /** One marker per area centre; a tap on it takes the camera there, so areas away from it can be found. */
    private fun drawCentres(pins: List<ShotlLocation>) {
        val map = googleMap ?: return
        pins.forEach {
            centres.getOrPut(it.locationLatLng) {
                map.addMarker(MarkerOptions().position(it.locationLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_room)))
            }
        }
    }

    private fun drawBases(area: Area) {
        val map = googleMap ?: return
        // Colours are set before the loop so new markers get place.color; a marker already at a
        // point keeps its first icon.
        viewModel.updatePlacesColors(area)
        area.bases.forEach { place ->
            val at = place.location?.locationLatLng ?: return@forEach
            stops.getOrPut(at) {
                // mutate gives this marker's drawable its own state, so recolouring does not
                // change the shared icon. The !! throws if no stop icon drawable is returned.
                val icon = stopIconDrawable()!!.mutate().changeColor(place.color).toBitmap().toBitmapDescriptor()
                map.addMarker(MarkerOptions().position(at).title(place.name).icon(icon))
            }
        }
        // Runs after markers are added so new stops also get the pickup-based visibility.
        refreshStops()
    }

    /** Only the stops of the pickup's areas can be chosen once the pickup is set. */
    private fun refreshStops() = stops.forEach { (at, marker) -> marker.isVisible = viewModel.findPlace(at)?.enabled != false }

    /**
     * The point becomes the pickup, or then the dropoff: a pickup outside every area and a dropoff
     * outside the pickup's areas are refused; with both, the ride goes on to its areas' screen.
     */
    private fun selectPoint(latLng: LatLng, addr: String) {
        val areaIds = viewModel.areasUseCase.getAreaIdsAt(latLng)
        val createRide = viewModel.createRideUseCase
        when {
            // Example: with no pickup set, a point inside no area shows the snackbar and returns,
            // leaving the ride, the lookup and the address box untouched.
            !pickupSelected && areaIds.isEmpty() -> return showSnackbar(getString(R.string.outside_service_areas))
            !pickupSelected -> {
                createRide.setDesiredPickupPoint(latLng, addr)
                // Bases outside the pickup's areas are restricted here; showStage then refreshes
                // stop visibility from each place's enabled flag.
                viewModel.disableOtherBases(areaIds)
                showStage()
            }
            // With a pickup set, every further point is a dropoff candidate, and it is refused
            // when the view model finds it unreachable from the pickup's areas.
            !viewModel.canGoToHereFromPickup(areaIds) -> return showSnackbar(getString(R.string.dropoff_not_reachable_from_pickup))
            else -> {
                createRide.setDesiredDropoffPoint(latLng, addr)
                createRide.setDropoffAreasId(areaIds)
                viewModel.pickupAndDropoffSelected()
            }
        }
        // An address still being looked up for the camera must not replace the point chosen since.
        addressLookUp?.cancel(true)
        // Reached only when a point was accepted, so a refused point leaves the box as it was.
        binding.includedPickupBox.txtSearchAddr.text = addr
    }

    /**
     * The pin image, hint and pickup marker all follow whether a pickup is set. The old marker is
     * removed first, so at most one pickup marker exists.
     */
    private fun showStage() = binding.run {
        val pickup = this@MapServiceActivity.viewModel.createRideUseCase.getNewRide().desiredPickupLocation
        imgCenterPin.setImageResource(if (pickup == null) R.drawable.pin_pickup else R.drawable.ic_dropoff_salmon)
        includedPickupBox.txtSearchAddr.setHint(if (pickup == null) R.string.where_should_we_pick_you_up else R.string.where_are_you_going)
        pickupMarker?.remove()
        pickupMarker = pickup?.let {
            googleMap?.addMarker(
                MarkerOptions().position(it.locationLatLng).title(it.addr).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_pickup))
            )
        }
        refreshStops()
    }

    @Deprecated("Back closes the menu, then takes the pickup back, then leaves.")
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawer(GravityCompat.START)
            pickupSelected -> {
                viewModel.createRideUseCase.removeDesiredPickupPoint()
                // Passes every known area's id, widening the allowed areas from the pickup's areas
                // back to all of them.
                viewModel.areasUseCase.run { disableBasesThatTheyAreNotOfTheseAreas(areas.mapNotNull { it.id }) }
                binding.includedPickupBox.txtSearchAddr.text = null
                showStage()
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Five decimals in the default locale; for example (41.387917, 2.169919) becomes "41.38792,
     * 2.16992". Some locales print a comma as the decimal separator.
     */
    private fun LatLng.text() = "%.5f, %.5f".format(latitude, longitude)

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, MapServiceActivity::class.java)
    }
}
