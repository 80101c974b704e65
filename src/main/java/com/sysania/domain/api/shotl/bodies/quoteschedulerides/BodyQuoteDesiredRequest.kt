package com.sysania.domain.api.shotl.bodies.quoteschedulerides

import com.google.gson.annotations.SerializedName

/**
 * The pickup time wished for, in seconds since the epoch.
 */
data class BodyQuoteDesiredRequest(
    @SerializedName("desired_pickup_time") private val desiredPickupTime: Long
)
