/*
 * Converts a past-ride record from the API, whose fields may all be null, into a domain Ride
 * tagged as history. The data class holds the raw fields under their payload names. The extension
 * function builds locations, enums, passenger counts and area settings from those fields, and adds
 * payment properties only when they apply. Missing or unrecognised values become null, zero or
 * false instead of stopping the mapping.
 */
package com.sysania.domain.api.shotl.responses.gethistoryrides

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

/**
 * Every property defaults to null, so a response that omits any field still constructs.
 */
data class ResponseGetHistoryRides(
    val id: String? = null,
    val area_id: String? = null,
    val area_name: String? = null,
    val type: String? = null,
    val status: String? = null,
    val scheduled_pickup_place: GeneralResponseAddressLatitudeLongitude? = null,
    val scheduled_dropoff_place: GeneralResponseAddressLatitudeLongitude? = null,
    val expected_pickup: Long? = null,
    val effective_pickup: Long? = null,
    val effective_dropoff: Long? = null,
    val passengers: GeneralResponsePassengers? = null,
    val code: String? = null,
    val area_payments_configuration: GeneralResponsePaymentsConfiguration? = null,
    val price: GeneralResponsePrice? = null,
    val timezone: String? = null
)

/**
 * A stop location is built only when both latitude and longitude are present, though its address
 * may still be null. The passenger count sums the regular and wheelchair counts: 2 regular and 1
 * wheelchair gives 3, with wheelchair set to true. Payment properties are created only when the
 * area's active flag is exactly true.
 */
fun ResponseGetHistoryRides.toDomain() = Ride(
    tab = Ride.TAB.HISTORY,
    id = id,
    pickupStopLocation = if (scheduled_pickup_place?.latitude != null && scheduled_pickup_place?.longitude != null) ShotlLocation(
        scheduled_pickup_place!!.address,
        scheduled_pickup_place!!.latitude!!,
        scheduled_pickup_place!!.longitude!!
    ) else null,
    dropoffStopLocation =
    if (scheduled_dropoff_place?.latitude != null && scheduled_dropoff_place?.longitude != null) ShotlLocation(
        scheduled_dropoff_place!!.address,
        scheduled_dropoff_place!!.latitude!!,
        scheduled_dropoff_place!!.longitude!!
    ) else null,
    type = try {
        /**
         * valueOf throws on a name that is not in the enum, so an unknown type string yields null.
         */
        type?.let { Ride.TYPE.valueOf(it) }
    } catch (e: Exception) {
        null
    },
    status = try {
        // Status is matched the same way and is case-sensitive, unlike fare type.
        status?.let { Ride.STATUS.valueOf(it) }
    } catch (e: Exception) {
        null
    },
    passengers = (passengers?.regular ?: 0) + (passengers?.wheelchair ?: 0),
    wheelchair = (passengers?.wheelchair ?: 0) > 0,
    code = code,
    expectedPickupTime = expected_pickup,
    effectivePickupTime = effective_pickup,
    effectiveDropOffTime = effective_dropoff,
    area = Area(
        id = area_id,
        name = area_name,
        config = AreaConfig(
            payments = PaymentsAreaConfig(
                paymentsEnabled = area_payments_configuration?.active.orFalse(),
                payLaterOnBusAllowed = area_payments_configuration?.enable_in_vehicle.orFalse(),
            ),
        ),
        timezone = timezone,
    ),
    paymentsRideProperties = if (area_payments_configuration?.active == true) PaymentsRideProperties(
        totalPrice = price?.toDomainNoDivide(),
        fareType = try {
            // The fare type is upper-cased with Locale.ROOT before the lookup, so a lowercase
            // value matches regardless of the device locale.
            price?.fare_type?.uppercase(Locale.ROOT)?.let { Ride.FareType.valueOf(it) }
        } catch (e: java.lang.Exception) {
            null
        },
        breakDown = price?.breakdown?.toDomain(),
    ) else null
)
