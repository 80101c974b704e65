/*
 * Takes six flat notification toggles and groups them into two nested objects, ride-related and
 * alerts/news, which are set once when the body is constructed.
 */
package com.sysania.domain.api.shotl.bodies.updatenotificationssettings

data class BodyUpdateNotificationsSettings(val imHere: Boolean,
                                           val noShow: Boolean,
                                           val scheduleRideReminder: Boolean,
                                           val scheduleRideLastReminder: Boolean,
                                           val generalAndNews: Boolean,
                                           val alertsAndIncidences: Boolean){
    /**
     * Gets the four ride flags in constructor order; being declared in the class body, it is left
     * out of the data class's equals, hashCode, toString and copy.
     */
    val ride_related: BodyUpdateNotificationsSettingsRideRelated = BodyUpdateNotificationsSettingsRideRelated(imHere, noShow, scheduleRideReminder, scheduleRideLastReminder)
    /**
     * Gets the remaining two flags, general news first, then alerts.
     */
    val alerts_and_news: BodyUpdateNotificationsSettingsAlertsNews = BodyUpdateNotificationsSettingsAlertsNews(generalAndNews,
        alertsAndIncidences)
}
