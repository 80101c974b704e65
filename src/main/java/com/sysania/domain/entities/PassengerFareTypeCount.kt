/*
 * Serializable pairing of a fare type with a count; every field defaults to null.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class PassengerFareTypeCount(
    val id: String? = null,
    val type: PassengerFareType? = null,
    val count: Int? = null
):Serializable
