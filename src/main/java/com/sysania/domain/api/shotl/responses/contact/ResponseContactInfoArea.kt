/*
 * Raw area contact details and their mapping to ContactInfoArea.
 */
package com.sysania.domain.api.shotl.responses.contact

import com.sysania.domain.entities.ContactInfoArea

data class ResponseContactInfoArea(
    val area_id: String? = null,
    val area_name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val external_info_url: String? = null,
    val contact_times: String? = null
)

/**
 * area_id is dropped, and the five other fields copy across unchanged, nulls included.
 */
fun ResponseContactInfoArea.toDomain() = ContactInfoArea(
    areaName = area_name,
    phone = phone,
    email = email,
    externalInfoUrl = external_info_url,
    contactTimes = contact_times
)
