// Stand-in for Google Play services' GoogleApiClient: "connecting" needs no Play services here; the
// connection callbacks run on the main looper, as the real client delivers them.
package com.google.android.gms.common.api

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult

class Api

class GoogleApiClient private constructor(
    val context: Context,
    private val connectionCallbacks: List<ConnectionCallbacks>,
) {
    interface ConnectionCallbacks {
        fun onConnected(bundle: Bundle?)
        fun onConnectionSuspended(i: Int)
    }

    interface OnConnectionFailedListener {
        fun onConnectionFailed(connectionResult: ConnectionResult)
    }

    var isConnected = false
        private set

    fun connect() {
        Handler(Looper.getMainLooper()).post {
            if (!isConnected) {
                isConnected = true
                connectionCallbacks.forEach { it.onConnected(null) }
            }
        }
    }

    fun disconnect() {
        isConnected = false
    }

    class Builder(private val context: Context) {
        private val callbacks = mutableListOf<ConnectionCallbacks>()

        fun addConnectionCallbacks(callbacks: ConnectionCallbacks) = apply { this.callbacks.add(callbacks) }

        /**
         * The listener is dropped and never called in this stub, unlike Play services, where it
         * hears a failed connection.
         */
        fun addOnConnectionFailedListener(listener: OnConnectionFailedListener) = this

        fun addApi(api: Api) = this

        fun build() = GoogleApiClient(context, callbacks)
    }
}
