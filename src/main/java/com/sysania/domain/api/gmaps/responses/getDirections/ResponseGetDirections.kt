/*
 * Holds the routes of a directions response; routes stays null unless a value is supplied.
 */
package com.sysania.domain.api.gmaps.responses.getDirections

data class ResponseGetDirections(
	val routes: List<ResponseGetDirectionsRoutes>? = null
)
