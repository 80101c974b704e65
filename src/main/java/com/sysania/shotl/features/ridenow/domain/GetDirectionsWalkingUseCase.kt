/*
 * Unpacks DirectionsParams into origin, destination, type and apiKey, and returns the
 * DirectionsDataSource walking result unchanged, errors included.
 */
package com.sysania.shotl.features.ridenow.domain

import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.ShotlRoute
import com.sysania.domain.entities.directions.DirectionsParams
import com.sysania.shotl.features.ridenow.data.DirectionsDataSource
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend

class GetDirectionsWalkingUseCase(private val directionsDataSource: DirectionsDataSource) :
    UseCaseSuspend<DirectionsParams, MyResultV2<ShotlRoute, ApiError>> {
    override suspend fun invoke(params: DirectionsParams): MyResultV2<ShotlRoute, ApiError> =
        directionsDataSource.getDirectionsWalking(params.origin, params.destination, params.type, params.apiKey)
}
