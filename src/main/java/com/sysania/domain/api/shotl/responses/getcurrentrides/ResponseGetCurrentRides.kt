package com.sysania.domain.api.shotl.responses.getcurrentrides

import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseAddressLatitudeLongitude
import com.sysania.domain.api.shotl.responses.generalpayments.GeneralResponsePaymentsConfiguration
import com.sysania.domain.api.shotl.responses.generalpayments.GeneralResponsePrice
import com.sysania.domain.api.shotl.responses.generalpayments.toDomain
import com.sysania.domain.api.shotl.responses.generalpayments.toDomainNoDivide
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.AreaConfig
import com.sysania.domain.entities.PaymentsAreaConfig
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.utils.orFalse
import java.util.Locale

data class ResponseGetCurrentRides(
    val id: String? = null,
    val area_name: String? = null,
    val area_id: String? = null,
    val type: String? = null,
    val status: String? = null,
    val scheduled_pickup_place: GeneralResponseAddressLatitudeLongitude? = null,
    val scheduled_dropoff_place: GeneralResponseAddressLatitudeLongitude? = null,
    val expected_pickup: Long? = null,
    val passengers: GeneralResponsePassengers? = null,
    val code: String? = null,
    val area_payments_configuration: GeneralResponsePaymentsConfiguration? = null,
    val payment_status: String? = null,
    val price: GeneralResponsePrice? = null,
    val timezone: String? = null,
    val payment_client_secret: String? = null
)

/**
 * A missing area id becomes an empty string, and absent payment flags read as false. The passenger
 * count adds regular and wheelchair riders, with nulls counted as zero: 2 regular and 1 wheelchair
 * give 3 and set wheelchair to true.
 */
internal fun ResponseGetCurrentRides.toDomain(): Ride {
    return Ride(
        id = this.id,
        area = Area(
            id = this.area_id ?: "",
            name = this.area_name,
            config = AreaConfig(
                payments = PaymentsAreaConfig(
                    paymentsEnabled = this.area_payments_configuration?.active.orFalse(),
                    payLaterOnBusAllowed = this.area_payments_configuration?.enable_in_vehicle.orFalse()
                )
            ),
            timezone = this.timezone
        ),
        type = type?.run {
            // Enum valueOf accepts only the exact constant name and throws on anything else, so an
            // unrecognised type is caught here and yields null.
            try {
                Ride.TYPE.valueOf(this)
            } catch (exception: Exception) {
                null
            }
        },
        status = status?.run {
            try {
                Ride.STATUS.valueOf(this)
            } catch (exception: Exception) {
                null
            }
        },
        pickupStopLocation = scheduled_pickup_place?.run {
            // A stop is kept only when both coordinates are present, though its address may still
            // be null.
            if (latitude != null && longitude != null) ShotlLocation(
                addr = address,
                latitude = latitude,
                longitude = longitude
            ) else null
        },
        dropoffStopLocation = scheduled_dropoff_place?.run {
            if (latitude != null && longitude != null) ShotlLocation(
                addr = address,
                latitude = latitude,
                longitude = longitude
            ) else null
        },
        expectedPickupTime = expected_pickup,
        passengers = (passengers?.regular ?: 0) + (passengers?.wheelchair ?: 0),
        wheelchair = (passengers?.wheelchair ?: 0) > 0,
        code = code,
        tab = Ride.TAB.CURRENT,
        paymentsRideProperties = if (area_payments_configuration?.active == true) {
            // Built only when payments are explicitly active; a null or false flag leaves the ride
            // without payment properties.
            PaymentsRideProperties(
                paymentStatus = if (payment_status != null) try {
                    PaymentsRideProperties.STATUS.valueOf(payment_status)
                } catch (exception: Exception) {
                    PaymentsRideProperties.STATUS.NOT_APPLICABLE
                } else PaymentsRideProperties.STATUS.NOT_APPLICABLE,
                totalPrice = price?.toDomainNoDivide(),
                fareType = price?.fare_type?.run {
                    try {
                        // Uppercasing with Locale.ROOT lets lower- or mixed-case fare types match
                        // the constants whatever the device locale, unlike type and status, which
                        // must match exactly.
                        Ride.FareType.valueOf(uppercase(Locale.ROOT))
                    } catch (exception: Exception) {
                        null
                    }
                },
                breakDown = price?.breakdown?.toDomain(),
                clientSecret = payment_client_secret,
            )
        } else null,
    )
}
