/*
 * Implements DirectionsDataSource by handing every call to the injected GMapsCallsV2, so routes
 * and errors come straight from that client.
 */
package com.sysania.shotl.features.ridenow.data

import com.sysania.data.datamanager.api.gmaps.v2.GMapsCallsV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.ShotlRoute
import com.sysania.utils.common.MyResultV2

class DirectionsDataSourceImpl(private val gMapsCallsV2: GMapsCallsV2) : DirectionsDataSource {
    override suspend fun getDirections(
        origin: String?,
        destination: String?,
        type: Int,
        apiKey: String?
    ): MyResultV2<ShotlRoute, ApiError> {
        // Arguments go through unchanged, nulls included; this layer adds no checks and no result
        // mapping.
        return gMapsCallsV2.getDirections(origin, destination, type, apiKey)
    }

    override suspend fun getDirectionsWalking(
        origin: String?,
        destination: String?,
        type: Int,
        apiKey: String?
    ): MyResultV2<ShotlRoute, ApiError> {
        // Same pass-through as getDirections, sent to the walking variant of GMapsCallsV2.
        return gMapsCallsV2.getDirectionsWalking(origin, destination, type, apiKey)
    }
}
