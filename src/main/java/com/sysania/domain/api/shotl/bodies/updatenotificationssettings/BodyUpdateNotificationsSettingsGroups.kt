/*
 * The two groups of notification switches. ResponseGetNotificationsSettings reads them back and
 * treats any missing switch as on.
 */
package com.sysania.domain.api.shotl.bodies.updatenotificationssettings

data class BodyUpdateNotificationsSettingsRideRelated(
    val im_here: Boolean,
    val no_show: Boolean,
    val schedule_ride_reminder: Boolean,
    val schedule_ride_last_reminder: Boolean
)

data class BodyUpdateNotificationsSettingsAlertsNews(
    val general_and_news: Boolean,
    val alerts_and_incidences: Boolean
)
