/*
 * Wraps a GoogleApiClient and the fused location API so that location fixes reach a
 * LocationCallback. The constructor builds the client and a high-accuracy request, but nothing
 * starts until the caller calls connect(). onConnected then checks permissions, passes on the last
 * known location if there is one, and starts periodic updates. onLocationChanged sorts each update
 * by accuracy and routes it to handleNewLocation, noSignalGPS or lowSignalGPS. disconnect and
 * stopLocationsUpdates do nothing unless the client is connected.
 */
package com.sysania.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/*
* Needs context, Activity, LocationCallback
*/
class MyLocationProvider(
    private val context: Context,
    private val mActivity: Activity,
    private val mLocationCallback: LocationCallback,
) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Set once in init and passed to requestLocationUpdates.
     */
    private var mLocationRequest: LocationRequest? = null
    val TAG = "MyLocationProvider"

    /**
     * Built once in init; every later use dereferences it with !!, relying on init having already
     * run.
     */
    private var mGoogleApiClient: GoogleApiClient? = null

    /**
     * Request code for startResolutionForResult; the activity receives the resolution result under
     * this code.
     */
    private val CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000


    /**
     * After construction both objects exist, but no connection is made until connect() is called.
     */
    init {
        // Create a new global location parameters object
        buildGoogleAPIClient()
        createLocationRequest()
    }

    private fun buildGoogleAPIClient() {
        // The null check keeps a repeated call from replacing an existing client.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
        }
    }

    private fun createLocationRequest() {
        mLocationRequest = LocationRequest()
        // Intervals are in milliseconds: updates are wanted about every 10 s but accepted as often
        // as every 5 s.
        mLocationRequest!!.interval = 10000
        mLocationRequest!!.fastestInterval = 5000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    fun connect() {
        Log.d(TAG, "connect")
        // The call returns at once; the outcome arrives later through onConnected or
        // onConnectionFailed.
        mGoogleApiClient!!.connect()
    }

    fun disconnect() {
        // Skipping an unconnected client avoids disconnecting one that never connected.
        if (mGoogleApiClient!!.isConnected) {
            Log.d(TAG, "disconnect")
            mGoogleApiClient!!.disconnect()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        Log.d(TAG, "connected")
        // The code continues if either fine or coarse permission is held. Only when both are
        // missing does it ask for fine location with request code 1 and return. The answer goes to
        // the activity's permission result handler.
        if (ActivityCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                mActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1
            )
            return
        }
        // The cached fix is delivered at once, so the caller need not wait for the first periodic
        // update.
        val location: Location? = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)

        if (location != null) {
            mLocationCallback.handleNewLocation(location)
        }
        Log.d(TAG, "connected and start")
        startLocationUpdates()
    }

    private fun startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                mActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1
            )
            return
        }
        Log.d(TAG, "startLocationUpdates")
        // If the connection dropped, connect() is called instead, and the later onConnected call
        // starts updates again.
        if (mGoogleApiClient!!.isConnected) {
            Log.d(TAG, "requestLocationUpdates")
            LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this
            )
        } else {
            connect()
        }
    }

    fun stopLocationsUpdates() {
        if (mGoogleApiClient!!.isConnected) {
            // Removes the same listener, this, that startLocationUpdates registered.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
        }
    }

    override fun onConnectionSuspended(i: Int) {
        Log.d(TAG, "onConnectionSuspended")
        // Reconnects at once; a successful reconnection passes through onConnected and restarts
        // updates.
        connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.d(TAG, "onConnectionFailed")
        // When the user can fix the failure, the activity is started to show the resolution, and
        // its result returns under CONNECTION_FAILURE_RESOLUTION_REQUEST.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(
                    mActivity,
                    CONNECTION_FAILURE_RESOLUTION_REQUEST
                )

                // Thrown if Google Play services canceled the original PendingIntent.
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else {
            // If no resolution is available, log the error code.
            Log.i(TAG, "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }

    override fun onLocationChanged(location: Location) {

        // Accuracy is an estimated radius in meters, so smaller is better. For example, 2000 goes
        // to lowSignalGPS with no location passed on, 500 is logged as LOW and delivered, and 30
        // is delivered silently. The last three branches differ only in logging.
        if (location.accuracy < 0) { //No signal
            Log.d(TAG, "📡 GPS: NO (" + location.accuracy + ")")
            mLocationCallback.noSignalGPS()
        } else if (location.accuracy > 1420) { //Poor signal
            Log.d(TAG, "📡 GPS: POOR (" + location.accuracy + ")")
            mLocationCallback.lowSignalGPS()
        } else if (location.accuracy > 163) { //Low signal but app can handle it
            Log.d(TAG, "📡 GPS: LOW (" + location.accuracy + ")")
            mLocationCallback.handleNewLocation(location)
        } else if (location.accuracy > 48) {
            mLocationCallback.handleNewLocation(location)
        } else {
            /*Strong signal*/
            mLocationCallback.handleNewLocation(location)
        }
    }

    /**
     * The caller implements this; handleNewLocation receives both the last known location and the
     * accepted updates.
     */
    interface LocationCallback{
        fun handleNewLocation(location: Location?);
        fun noSignalGPS();
        fun lowSignalGPS();
    }
}
