package com.sysania.shotl.features.myrides.domain

/**
 * How many past rides to skip: the page of history to load starts after them.
 */
data class HistoryRidesParams(val skip: Int)
