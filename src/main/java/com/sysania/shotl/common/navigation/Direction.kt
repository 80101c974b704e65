package com.sysania.shotl.common.navigation

/**
 * A screen reached by its class: only the class of [activity] is used to start it.
 */
interface DirectionsActivity

class Direction(val activity: DirectionsActivity)
