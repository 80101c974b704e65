package com.sysania.domain.api.shotl.responses.areaconfig

/**
 * Each flag and limit may be null; callers must choose their own fallback.
 */
data class ResponseAreaConfigService (
    val ride_now: Boolean? = null,
    val schedule_ride: Boolean? = null,
    val wheelchair_available: Boolean? = null,
    val max_passengers: Int? = null,
    val ride_now_confirmation_time: Int? = null,
    val schedule_ride_confirmation_time: Int? = null,
    val scheduled_ride_maximum_advance_days: Int? = null
)
