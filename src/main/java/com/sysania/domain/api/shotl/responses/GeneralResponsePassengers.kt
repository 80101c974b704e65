/*
 * Counts of regular and wheelchair passengers; either may be null when unset.
 */
package com.sysania.domain.api.shotl.responses

data class GeneralResponsePassengers(
    val regular: Int? = null,
    val wheelchair: Int? = null
)
