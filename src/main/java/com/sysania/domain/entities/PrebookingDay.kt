package com.sysania.domain.entities

/**
 * A day that rides can be scheduled on; longDay is yyyyMMdd and each hour HH:mm.
 */
data class PrebookingDay(
    val longDay: String,
    val dayOfWeek: String,
    val dayOfMonth: String,
    val monthAndYear: String,
    var hours: List<String> = listOf(),
    var isPrebooked: Boolean = false,
    var isAllowed: Boolean = true,
    var isMarked: Boolean = false,
)
