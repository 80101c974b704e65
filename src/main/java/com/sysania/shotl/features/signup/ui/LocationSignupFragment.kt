/*
 * Location step: location updates run only while the fragment is started, and tapping locate sends
 * the current location held in Singleton at that moment, with no local check.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysania.domain.entities.Singleton
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.databinding.FragmentLocationSignupBinding

/** Where the user is, from the device's location, sent when the user taps locate. */
class LocationSignupFragment : SignupStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentLocationSignupBinding.inflate(inflater, container, false).apply {
            // The provider is set up before onStart begins updates.
            initMyLocationProvider()
            btnLocate.setOnClickListener { send(null) { SignupStepParams(location = Singleton.getInstance().currentLocation) } }
        }.screen()

    override fun onStart() {
        super.onStart()
        startLocationUpdates()
    }

    override fun onStop() {
        // Updates stop before super.onStop runs.
        stopLocationUpdates()
        super.onStop()
    }
}
