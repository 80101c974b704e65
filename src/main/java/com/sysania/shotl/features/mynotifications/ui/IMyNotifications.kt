/*
 * Callbacks a notification row makes: mark it read, open a link, open the rides.
 */
package com.sysania.shotl.features.mynotifications.ui

interface IMyNotifications {
    fun markNotification(notificationId: String)
    fun goToLink(url: String)
    fun goToMyRides()
}
