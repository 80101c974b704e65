/*
 * Holds a Float amount with a currency string, defaulting to zero and an empty string.
 */
package com.sysania.domain.entities.scheduleride.quotes

data class Price(
    val amount: Float = 0f,
    val currency: String = "",
)
