/*
 * Raw notification entries and their mapping into MyNotification.
 */
package com.sysania.domain.api.shotl.responses.getnotifications

import com.sysania.domain.entities.MyNotification

/**
 * created_at is in seconds since the epoch.
 */
data class ResponseGetNotifications(
    val id: String? = null,
    val created_at: Long? = null,
    val area_name: String? = null,
    val read: Boolean? = null,
    val ride_id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val link: String? = null
)

/**
 * created_at is passed on as day, still in seconds. A type that matches no MyNotification.TYPE
 * value gives a null type, and all other fields copy across unchanged.
 */
fun ResponseGetNotifications.toDomain() = MyNotification(
    id = id,
    day = created_at,
    areaName = area_name,
    read = read,
    rideId = ride_id,
    type = MyNotification.TYPE.values().firstOrNull { it.value == type },
    title = title,
    description = description,
    link = link
)
