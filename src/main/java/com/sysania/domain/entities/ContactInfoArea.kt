/*
 * Holds an area's contact details; each field may be null and defaults to null.
 */
package com.sysania.domain.entities

data class ContactInfoArea(
    val areaName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val externalInfoUrl: String? = null,
    val contactTimes: String? = null,
)
