// Stand-in for the OneSignal push service: no push server can be reached here. Initialising gives the
// device a player id of its own, and tags are kept on the device.
package com.onesignal

import android.content.Context
import java.util.UUID

class OSDeviceState(val userId: String?)

object OneSignal {
    private var deviceState: OSDeviceState? = null
    private val tags = mutableMapOf<String, String>()

    @JvmStatic
    fun initWithContext(context: Context) {
        if (deviceState == null) deviceState = OSDeviceState(UUID.randomUUID().toString())
    }

    @JvmStatic
    fun getDeviceState(): OSDeviceState? = deviceState

    @JvmStatic
    fun sendTag(key: String, value: String) {
        tags[key] = value
    }

    @JvmStatic
    fun deleteTag(key: String) {
        tags.remove(key)
    }
}
