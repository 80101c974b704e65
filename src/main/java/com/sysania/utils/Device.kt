/*
 * Reads build details, the secure Android ID and the OneSignal user ID once, at construction;
 * playerId is null when OneSignal reports no device state or no user ID.
 */
package com.sysania.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.onesignal.OneSignal

class Device(context: Context) {
    val osVersion: String = Build.VERSION.RELEASE
    val api = Build.VERSION.SDK_INT
    val model: String = Build.MODEL
    val manufacturer: String = Build.MANUFACTURER
    val id: String = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
    )
    val name = Build.DEVICE
    val playerId: String? = OneSignal.getDeviceState()?.userId
}
