/*
 * Implements the remote account operations by forwarding each call straight to the injected
 * ShotlCalls and returning its result unchanged, with no caching, retry or error mapping in
 * between. The class keeps no state besides that dependency, so any call order a flow such as
 * sign-up or password reset needs is not enforced here.
 */
package com.sysania.data.datasource.cloud

import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.SaveTerms.BodySaveTerms
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey.ResponsePaymentsGetEphemeralKey
import com.sysania.domain.entities.AppSettingResponse
import com.sysania.domain.entities.login.MyLoginInfo
import com.sysania.domain.entities.resetpassword.ResetPasswordAuthorizeParams
import com.sysania.domain.entities.resetpassword.ResetPasswordCheckParams
import com.sysania.domain.entities.resetpassword.ResetPasswordConfirmParams
import com.sysania.domain.entities.signup.SignupStepInfo
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2

/**
 * All behaviour beyond delegation comes from the ShotlCalls instance passed in.
 */
class CloudUserDataSourceV2Impl(
    private val shotlCalls: ShotlCalls,
) : CloudUserDataSourceV2 {
    override suspend fun login(bodyLogin: BodyLogin): MyResultV2<MyLoginInfo, ApiError> {
        return shotlCalls.login(bodyLogin)
    }

    /**
     * Forwards to checkPassengerExist; the name differs between the two layers, so search for that
     * name when tracing the call.
     */
    override suspend fun checkPassengerExistFromApi(phoneNumber: String): MyResultV2<Unit, ApiError> {
        return shotlCalls.checkPassengerExist(phoneNumber)
    }

    override suspend fun updateProfile(
        fullname: String?,
        email: String?,
        wheelchair: Boolean,
    ): MyResultV2<Unit, ApiError> {
        // Null fullname or email values are handed on as they are, with no defaults filled in
        // here.
        return shotlCalls.updateProfile(fullname, email, wheelchair)
    }

    override suspend fun getAppSettings(appName: String): MyResultV2<AppSettingResponse, ApiError> {
        return shotlCalls.getAppSettings(appName)
    }

    override suspend fun logout(): MyResultV2<Unit, ApiError> {
        return shotlCalls.logout()
    }

    override suspend fun deleteAccount(): MyResultV2<Unit, ApiError> {
        return shotlCalls.deleteAccount()
    }

    override suspend fun changePassword(oldPassword: String, newPassword: String): MyResultV2<Unit, ApiError> {
        return shotlCalls.changePassword(oldPassword, newPassword)
    }

    override suspend fun startSignupFlow(): MyResultV2<String, ApiError> {
        // Forwards to ShotlCalls.startSignup, whose name differs from this method's.
        return shotlCalls.startSignup()
    }

    override suspend fun validateSignupStep(params: SignupStepParams): MyResultV2<SignupStepInfo, ApiError> {
        // Forwards to ShotlCalls.signupStep, whose name differs from this method's.
        return shotlCalls.signupStep(params)
    }

    override suspend fun signup(params: SignupStepParams): MyResultV2<Unit, ApiError> {
        return shotlCalls.signup(params)
    }

    override suspend fun saveTerms(bodySaveTerms: BodySaveTerms): MyResultV2<Unit, ApiError> {
        return shotlCalls.saveTerms(bodySaveTerms)
    }

    override suspend fun resetPasswordAuthorize(params: ResetPasswordAuthorizeParams): MyResultV2<String, ApiError> {
        return shotlCalls.resetPasswordAuthorize(params)
    }

    override suspend fun resetPasswordCheck(params: ResetPasswordCheckParams): MyResultV2<Unit, ApiError> {
        return shotlCalls.resetPasswordCheck(params)
    }

    override suspend fun resetPasswordConfirm(params: ResetPasswordConfirmParams): MyResultV2<Unit, ApiError> {
        return shotlCalls.resetPasswordConfirm(params)
    }

    /**
     * Keeps the MyResult type of ShotlCalls.getEphemeralKey rather than converting it to
     * MyResultV2 like the other methods.
     */
    override suspend fun getEphemeralKey(): MyResult<ResponsePaymentsGetEphemeralKey?, ApiError, Unit> {
        return shotlCalls.getEphemeralKey()
    }

    /**
     * Passes session and id in the order received; swapping them would still compile, since both
     * are String.
     */
    override suspend fun sendPlayerId(session: String, id: String): MyResultV2<Unit, ApiError> {
        return shotlCalls.sendPlayerId(session, id)
    }
}
