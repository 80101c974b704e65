/*
 * Holds nullable vehicle details of a ride status reply (id, position, name, surname and car),
 * each defaulting to null.
 */
package com.sysania.domain.api.shotl.responses.getridestatus

data class ResponseGetRideStatusVehicle(
    val id: String? = null,
    val position: ResponseGetRideStatusVehicleLocation? = null,
    val name: String? = null,
    val surname: String? = null,
    val car: String? = null
)
