package com.sysania.domain.entities

import java.io.Serializable

/**
 * A new place is enabled by default, and every other field stays null until set.
 */
data class  Place(

    var id: String? = null,
    var type: String? = null,
    var name: String? = null,
    var location: ShotlLocation ? = null,
    var enabled: Boolean = true,
    var subAreaId: String? = null,
    var color: String? = null
) : Serializable {

    /**
     * Constants carry distinct integers from 1 to 7; a new entry needs an unused value.
     */
    enum class TYPE(val value: Int) {
        MARKER(1), // Marker for create a maker on map
        SEARCHER(2), // If is a searched item
        FAVORITE(3), // If is a favorite item
        NOT_SAVED(4), // When the search was not success
        SEARCHER_FAVORITES(5), // If is a searched favorite item
        STOP(6), // If is a stop item
        STOP_FAVORITES(7) // If is a stop favorite item
    }
}
