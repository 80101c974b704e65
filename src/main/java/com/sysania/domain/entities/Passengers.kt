/*
 * Serializable pair of non-null regular and wheelchair counts, with no defaults.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class Passengers(
    val regular: Int,
    val wheelchair: Int
): Serializable
