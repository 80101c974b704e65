package com.sysania.domain.entities

/**
 * Process-wide state shared between screens: the device's last location and the place picked in
 * the address searcher.
 */
class Singleton private constructor() {
    var currentLocation: ShotlLocation? = null
    var placeSelected: Place? = null

    companion object {
        private val singleton = Singleton()

        fun getInstance(): Singleton = singleton

        val instance: Singleton
            @JvmName("instance") get() = singleton
    }
}
