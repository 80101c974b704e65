/*
 * Defines how a ShotlRoute is fetched between an origin and a destination, with a separate walking
 * call; failures come back as ApiError inside MyResultV2.
 */
package com.sysania.shotl.features.ridenow.data

import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.ShotlRoute
import com.sysania.utils.common.MyResultV2

interface DirectionsDataSource {
    suspend fun getDirections(
        origin: String?,
        destination: String?,
        type: Int,
        apiKey: String?
    ): MyResultV2<ShotlRoute, ApiError>

    /**
     * Same parameters as getDirections; which method is called is the only thing that marks a
     * walking request.
     */
    suspend fun getDirectionsWalking(
        origin: String?,
        destination: String?,
        type: Int,
        apiKey: String?
    ): MyResultV2<ShotlRoute, ApiError>
}
