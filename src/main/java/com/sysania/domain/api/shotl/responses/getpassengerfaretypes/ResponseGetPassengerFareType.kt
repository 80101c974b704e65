package com.sysania.domain.api.shotl.responses.getpassengerfaretypes

import com.sysania.domain.entities.PassengerFareType

/**
 * One fare type of an area: its id and its kind, a PassengerFareType name.
 */
data class ResponseGetPassengerFareType(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null
)

/**
 * Fare types keyed by id; entries without an id or of an unknown kind are left out.
 */
fun List<ResponseGetPassengerFareType>.toDomain(): Map<String, PassengerFareType> =
    mapNotNull { fare ->
        val type = PassengerFareType.values().firstOrNull { it.name == fare.type?.uppercase() }
        if (fare.id != null && type != null) fare.id to type else null
    }.toMap()
