/*
 * Serializable coordinate pair; an omitted latitude or longitude defaults to 0.0.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class MyLatLong (
    val latitude : Double = 0.0,
    val longitude: Double = 0.0
) : Serializable
