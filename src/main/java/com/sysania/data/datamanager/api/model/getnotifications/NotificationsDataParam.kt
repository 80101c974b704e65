/*
 * Bundles a session string with offset and limit integers and an oldest-date string.
 */
package com.sysania.data.datamanager.api.model.getnotifications

data class NotificationsDataParam(
    val session: String = "",
    val offset: Int = 0,
    val limit: Int = 0,
    val oldestDate: String = ""
)
