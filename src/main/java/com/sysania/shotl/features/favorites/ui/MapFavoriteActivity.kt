/*
 * Lets the user pick a location for a new favorite by panning a map under a fixed center pin.
 * Starting a camera move puts the screen into a loading state. When the camera comes to rest, the
 * map point under the center view is reverse-geocoded, and a non-empty first address line enables
 * the accept button and fills locationToSave. Accept sends that place, the starting location and
 * the init flow to the summary screen, while back goes to the add-favorite screen. The map
 * fragment's lifecycle calls are forwarded by hand from each activity callback.
 */
package com.sysania.shotl.features.favorites.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.core.app.ActivityCompat
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.SignalType
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityMapFavoriteBinding
import com.sysania.usecases.device_app.ConnectivityChecker
import com.sysania.utils.Log
import com.sysania.utils.OnAddressCalculated
import com.sysania.utils.ReverseGeocodeLookupTask
import com.sysania.utils.hide
import com.sysania.utils.show
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

class MapFavoriteActivity : BaseActivityV2(), IMapFavorite.View, OnMapReadyCallback, ConnectivityChecker.Consumer {

    companion object {
        private const val CURRENT_LOCATION = "CURRENT_LOCATION"
        private const val INIT_FLOW = "INIT_FLOW"
        /**
         * Builds the launch intent. The location extra is put only when non-null, so getInfoIntent
         * later reads null for it, while INIT_FLOW is always put.
         */
        fun getCallingIntent(context: Context, currentLocation: ShotlLocation?, initFlow: String): Intent {
            val intent = Intent(context, MapFavoriteActivity::class.java)
            if (currentLocation != null)
                intent.putExtra(CURRENT_LOCATION, currentLocation)
            intent.putExtra(INIT_FLOW, initFlow)
            return intent
        }
    }

    private lateinit var binding: ActivityMapFavoriteBinding
    private val TAG = "MapFavoriteActivity"

    private var mapFragment: SupportMapFragment? = null
    private var mGeocodeTask: ReverseGeocodeLookupTask? = null
    private var mMap: GoogleMap? = null
    private var currentLocation: ShotlLocation? = null
    /**
     * True only after a lookup returned a non-empty address line and before the next camera move
     * starts; it gates the accept button.
     */
    private var canContinue: Boolean = false
    /**
     * The last geocoded map point with its address line, handed to the summary screen as the
     * place's location.
     */
    private var locationToSave: ShotlLocation? =null
    private var initFlow: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapFavoriteBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)

        // Extras are read first so currentLocation and initFlow are set before the map callback or
        // the listeners use them.
        getInfoIntent()
        setToolbar()
        setMap(savedInstanceState)
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        mapFragment?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapFragment?.onResume()
        // The connectivity check runs again on every resume, not only on first start.
        ConnectivityChecker(this).execute()
    }

    override fun onPause() {
        super.onPause()
        mapFragment?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapFragment?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapFragment?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapFragment?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapFragment?.onSaveInstanceState(outState)
    }

    private fun getInfoIntent(){
        // The cast is to a nullable type, so a launch without the location extra gives null
        // instead of failing.
        currentLocation = intent.getSerializableExtra(CURRENT_LOCATION) as ShotlLocation?
        initFlow = intent.getStringExtra(INIT_FLOW)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setMap(savedInstanceState: Bundle?){
        // The fragment gets the saved state before getMapAsync registers this activity for
        // onMapReady.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment?.onCreate(savedInstanceState)
        mapFragment?.getMapAsync(this)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.btnAccept.setOnClickListener{
            if (canContinue)
                // The "CREATE_FAVORITE" value goes with the place; initFlow!! needs the INIT_FLOW
                // extra to be present.
                this.goToSummaryFavorite(Place(location = locationToSave), currentLocation, "CREATE_FAVORITE", initFlow!!)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        //request the location permission if it is not granted
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) { //we have not permission
            // Request code 1600 asks for fine location only, although the check above accepts
            // either fine or coarse.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1600
            )
        }

        // Set Custom style
        mMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_maps_style))
        mMap!!.uiSettings.setRotateGesturesEnabled(false)

        // Every camera move clears the previous pick: it disables accept, shows the loading pin
        // and spinner, empties the address and resets canContinue, so a stale address can't be
        // accepted mid-pan.
        mMap!!.setOnCameraMoveStartedListener { _ ->
            Log.d(TAG, "[LOADING_MAP] setOnCameraMoveStartedListener()")
            binding.btnAccept.isEnabled = false
            binding.pinView.setImageResource(R.drawable.pin_loading_background)
            binding.progressBarLoading.show()
            binding.txtAddress.text = ""
            canContinue = false
        }

        mMap!!.setOnCameraIdleListener {

            Log.d(TAG, "[LOADING_MAP] setOnCameraIdleListener()")

            // A lookup still pending from an earlier idle is cancelled before a new one starts, so
            // only the latest resting point should update the screen.
            mGeocodeTask?.cancel(true)
            // View.x and View.y give the left and top position of centerView within its parent,
            // and that screen point is converted to a map coordinate.
            val midLatLng = mMap!!.projection.fromScreenLocation(Point(binding.centerView.x.toInt(), binding.centerView.y.toInt()))

            try {
                mGeocodeTask =
                    ReverseGeocodeLookupTask(this, midLatLng, object :
                        OnAddressCalculated {
                        override fun addressCalculated(address: Address?) {

                            // A null address or null first line returns without touching the UI,
                            // and so does an empty line such as "" (length 0 fails the check), so
                            // the loading state stays until the next move.
                            address ?: return
                            address.getAddressLine(0) ?: return
                            if ((address.getAddressLine(0)?.length ?: 0) > 0) {
                            binding.progressBarLoading.hide()
                            binding.btnAccept.isEnabled = true
                            canContinue = true
                            binding.pinView.setImageResource(R.drawable.pin_pickup)
                            binding.txtAddress.text = address.getAddressLine(0)
                            // The saved coordinate is midLatLng captured when this lookup was
                            // created, paired with the returned address line.
                            locationToSave = ShotlLocation(
                                LatLng(midLatLng.latitude, midLatLng.longitude),
                                address.getAddressLine(0)
                            )
                            }
                        }

                    })
                mGeocodeTask!!.execute()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "Geocode is Present: " + Geocoder.isPresent())
            }
        }
        // Animating to the user's location fires the move-started and idle listeners, so the first
        // address lookup follows automatically.
        moveCameraToUserLocation()
    }

    /**
     * Returns true only when both the map and currentLocation are set. It adds a marker centred on
     * the point by anchor 0.5/0.5 and animates to zoom 13 over 1000 ms.
     */
    private fun moveCameraToUserLocation(): Boolean {
        if (mMap != null && currentLocation != null) {
            val iconMarker = BitmapDescriptorFactory.fromResource(R.drawable.current_location)

            mMap!!.addMarker(
                MarkerOptions()
                    .position(currentLocation!!.locationLatLng)
                    .icon(iconMarker).anchor(0.5f, 0.5f)
            )

            mMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    currentLocation!!.locationLatLng,
                    13f
                ), 1000, null
            )

            return true
        }
        return false
    }

    override fun showMsgNoConnectivity(signalType: SignalType.Connectivity) {
        binding.layoutAlertNoConnectivity.show()
        // LOW shows the slow-connection text, and NO_SIGNAL and any other value show the
        // no-network text.
        when(signalType){
            SignalType.Connectivity.NO_SIGNAL -> binding.includedLayoutConnectivity.txtNoSignal.text = getString(
                R.string.no_network_connection)
            SignalType.Connectivity.LOW -> binding.includedLayoutConnectivity.txtNoSignal.text = getString(
                R.string.slow_network_connection)
            else -> binding.includedLayoutConnectivity.txtNoSignal.text = getString(
                R.string.no_network_connection
            )
        }

        // Alpha is reset to 1 so repeated calls restart the fade. After a 2000 ms delay it falls
        // linearly to 0 over 1000 ms, so the banner is transparent about 3 s after the call while
        // still shown.
        binding.layoutAlertNoConnectivity.alpha = 1f
        val anim = binding.layoutAlertNoConnectivity.animate()
        anim.interpolator = LinearInterpolator()
        anim.duration = 1000
        anim.alpha(0f)
        anim.startDelay = 2000
        anim.start()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and opens the add-favorite screen; initFlow!! again
        // needs INIT_FLOW in the intent.
        goToAddFavorite(currentLocation, initFlow!!)
    }
}
