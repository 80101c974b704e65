/*
 * Counts regular and wheelchair passengers separately, and each count defaults to zero.
 */
package com.sysania.domain.entities.scheduleride.quotes

data class GeneralPassengers(
    val regular: Int = 0,
    val wheelchair: Int = 0
)
