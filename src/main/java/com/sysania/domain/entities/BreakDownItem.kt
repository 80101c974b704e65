/*
 * One line of a fare breakdown: a fare-type passenger count and its price.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class BreakDownItem(val passengerFareTypeCount: PassengerFareTypeCount? = null,
						 val priceAmount: Float? = null) : Serializable
