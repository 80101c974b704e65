package com.sysania.utils

import com.onesignal.OneSignal

/**
 * Names the user in crash reports. No crash-report service is linked into this build, so the
 * user goes to the log.
 */
object CrashlyticsManagement {
    fun logUser(id: String) {
        Log.d("CrashlyticsManagement", "user $id")
    }
}

/**
 * Push-service tags of this device.
 */
object OneSignalManagement {
    fun sendTag(key: String, value: String?) {
        value?.let { OneSignal.sendTag(key, it) }
    }

    fun deleteTag(key: String) {
        OneSignal.deleteTag(key)
    }
}
