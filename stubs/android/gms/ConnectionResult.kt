// Stand-in for Google Play services' ConnectionResult (the stand-in client never fails to connect).
package com.google.android.gms.common

import android.app.Activity

class ConnectionResult(private val errorCode: Int) {
    fun hasResolution(): Boolean = false

    fun startResolutionForResult(activity: Activity, requestCode: Int) {}

    fun getErrorCode(): Int = errorCode
}
