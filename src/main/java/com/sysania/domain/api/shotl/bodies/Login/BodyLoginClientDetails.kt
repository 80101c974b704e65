package com.sysania.domain.api.shotl.bodies.Login

import com.sysania.utils.Info

/**
 * The device that logs in or signs up; device fields may be null.
 */
data class BodyLoginClientDetails(
    val device_os_version: String?,
    val device_model: String?,
    val device_manufacturer: String?,
    val device_id: String?,
    val device_name: String?,
    val player_id: String?,
    val device_os: String = "android"
) {
    companion object {
        fun fromDevice() = Info.Device().let {
            BodyLoginClientDetails(it.osVersion, it.model, it.manufacturer, it.id(), it.name, it.playerId)
        }
    }
}
