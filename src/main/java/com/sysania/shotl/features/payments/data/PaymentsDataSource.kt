package com.sysania.shotl.features.payments.data

import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.getpassengerfaretypes.toDomain
import com.sysania.domain.entities.PassengerFareType
import com.sysania.utils.common.MyResultV2

class PaymentsDataSource(private val shotlCalls: ShotlCalls) {

    /**
     * The area's passenger fare types, keyed by fare type id.
     */
    suspend fun getPassengerFareTypes(areaId: String): MyResultV2<Map<String, PassengerFareType>, ApiError> =
        handleApi({ it.body().orEmpty().toDomain() }) { shotlCalls.service().getPassengerFareTypes(areaId) }
}
