package com.sysania.domain.api.shotl.responses.areaconfig

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.AreaConfig
import com.sysania.domain.entities.PaymentsAreaConfig
import com.sysania.utils.orFalse

/**
 * Every property defaults to null, so any field may be absent and the class can be built with no
 * arguments.
 */
data class ResponseAreaConfig (
        val area_id: String? = null,
        val area_name: String? = null,
        val service: ResponseAreaConfigService? = null,
        val timezone: String? = null,
        val payments: ResponseAreaPayments? = null,
        val pricing: ResponseAreaPricing? = null,
        val typeform: ResponseAreaTypeform? = null
)

/**
 * The area with this config; id, name and timezone from the response where it gives them.
 */
fun ResponseAreaConfig.toDomain(area: Area): Area = area.copy(
    id = area_id ?: area.id,
    name = area_name ?: area.name,
    timezone = timezone ?: area.timezone,
    config = AreaConfig(
        wheelchairEnabled = service?.wheelchair_available.orFalse(),
        rideNowEnabled = service?.ride_now.orFalse(),
        scheduleRideEnabled = service?.schedule_ride.orFalse(),
        maxPassengers = service?.max_passengers ?: 0,
        payments = PaymentsAreaConfig(
            paymentsEnabled = payments?.enabled.orFalse(),
            payLaterOnBusAllowed = payments?.in_vehicle.orFalse(),
            accountId = payments?.account_id.orEmpty()
        ),
        typeformCode = typeform?.area_code,
        secondsToBookRN = service?.ride_now_confirmation_time,
        secondsToBookSR = service?.schedule_ride_confirmation_time,
        maxAdvanceDays = service?.scheduled_ride_maximum_advance_days
    )
)
