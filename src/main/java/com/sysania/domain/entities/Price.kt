/*
 * Serializable amount paired with a currency string, zero and empty by default.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class Price(
        val amount: Float = 0f,
        val currency: String = ""
) : Serializable
