/*
 * Declares the contract for fetching a payments ephemeral key, returned as a MyResult that fails
 * with ApiError.
 */
package com.sysania.data.repository

import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey.ResponsePaymentsGetEphemeralKey
import com.sysania.utils.common.MyResult

interface IUserRepository {
    suspend fun getEphemeralKey(): MyResult<ResponsePaymentsGetEphemeralKey, ApiError, Unit>
}
