/*
 * Groups breakdown items under origin and destination zones, and the item list defaults to null
 * rather than an empty list.
 */
package com.sysania.domain.api.shotl.responses.generalpayments

data class BreakDownResponse
(val origin_zone: String? = null,
 val origin_zone_name: String? = null,
 val destination_zone: String? = null,
 val destination_zone_name: String? = null,
 val breakdown_items: List<BreakDownItemResponse>? = null
)
