/*
 * Notification record whose read flag and title are mutable. format holds a date pattern that
 * defaults to day/month/year with 24-hour time.
 */
package com.sysania.domain.entities

data class MyNotification(
    val id: String?,
    val day: Long?,
    val format: String = "dd/MM/yyyy HH:mm",
    val areaName: String?,
    var read: Boolean?,
    val rideId: String?,
    val type: TYPE? = null,
    var title: String?,
    val description: String?,
    val link: String?
) {
    enum class TYPE(val value: String) {
        PAYMENT_FAILED("PAYMENT_FAILED"),
        PAYMENT_REQUIRE_ACTION("PAYMENT_REQUIRE_ACTION")
    }
}
