package com.sysania.domain.api.shotl.responses.getnotificationssettings

import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettings
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettingsAlertsNews
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettingsRideRelated

/**
 * The same groups that BodyUpdateNotificationsSettings sends.
 */
data class ResponseGetNotificationsSettings(
    val ride_related: BodyUpdateNotificationsSettingsRideRelated? = null,
    val alerts_and_news: BodyUpdateNotificationsSettingsAlertsNews? = null
)

/** The six settings in the form they are sent back; a missing one counts as on. */
fun ResponseGetNotificationsSettings.toDomain() = BodyUpdateNotificationsSettings(
    imHere = ride_related?.im_here ?: true,
    noShow = ride_related?.no_show ?: true,
    scheduleRideReminder = ride_related?.schedule_ride_reminder ?: true,
    scheduleRideLastReminder = ride_related?.schedule_ride_last_reminder ?: true,
    generalAndNews = alerts_and_news?.general_and_news ?: true,
    alertsAndIncidences = alerts_and_news?.alerts_and_incidences ?: true,
)
