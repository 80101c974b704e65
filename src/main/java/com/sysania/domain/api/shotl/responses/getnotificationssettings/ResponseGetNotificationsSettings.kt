package com.sysania.domain.api.shotl.responses.getnotificationssettings

import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettingsAlertsNews
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettingsRideRelated

/**
 * The same groups that BodyUpdateNotificationsSettings sends.
 */
data class ResponseGetNotificationsSettings(
    val ride_related: BodyUpdateNotificationsSettingsRideRelated? = null,
    val alerts_and_news: BodyUpdateNotificationsSettingsAlertsNews? = null
)
