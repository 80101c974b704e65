/*
 * Fetches area data from the v3 service and maps each response body into domain types. Each method
 * hands handleApi two things: a mapper for the body and the service call to make. Callers receive
 * the MyResultV2 with ApiError that handleApi builds from them.
 */
package com.sysania.shotl.features.areas.data

import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.areabases.toDomain
import com.sysania.domain.api.shotl.responses.areaconfig.toDomain
import com.sysania.domain.api.shotl.responses.areageo.toDomain
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.utils.common.MyResultV2

class AreasDataSource(private val shotlCalls: ShotlCalls) {

    suspend fun getAreaConfig(area: Area): MyResultV2<Area, ApiError> =
        handleApi({ it.body()!!.toDomain(area) }) { shotlCalls.service().getAreaConfig(area.id.orEmpty()) }

    /**
     * Each base in the body becomes one Place, in the body's order.
     */
    suspend fun getBasesByArea(area: Area): MyResultV2<List<Place>, ApiError> =
        handleApi({ it.body()!!.map { base -> base.toDomain() } }) { shotlCalls.service().getBasesByArea(area.id.orEmpty()) }

    /**
     * Without a location, every area is asked for.
     */
    suspend fun getGeoAreas(location: ShotlLocation?): MyResultV2<List<Area>, ApiError> =
        handleApi({ it.body()!!.toDomain() }) { shotlCalls.service().getAreasGeo(location?.latitude, location?.longitude) }
}
