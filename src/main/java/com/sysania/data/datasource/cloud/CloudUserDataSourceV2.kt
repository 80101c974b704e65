/*
 * Declares the remote account operations of the data layer: sign-up, login, terms, password reset
 * and change, logout, account deletion, profile and settings updates, player-id registration and
 * payment key retrieval. Every call is a suspend function, so it must run in a coroutine, and each
 * reports failure as an ApiError inside its result type.
 */
package com.sysania.data.datasource.cloud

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

interface CloudUserDataSourceV2 {

    /**
     * The caller must supply the session string alongside the id.
     */
    suspend fun sendPlayerId(
        session: String,
        id: String,
    ): MyResultV2<Unit, ApiError>

    suspend fun startSignupFlow(): MyResultV2<String, ApiError>

    /**
     * Takes the same SignupStepParams type as signup, so one parameter object can be checked here
     * and later submitted there.
     */
    suspend fun validateSignupStep(params: SignupStepParams): MyResultV2<SignupStepInfo, ApiError>

    suspend fun signup(params: SignupStepParams): MyResultV2<Unit, ApiError>

    suspend fun login(bodyLogin: BodyLogin): MyResultV2<MyLoginInfo, ApiError>

    suspend fun saveTerms(bodySaveTerms: BodySaveTerms): MyResultV2<Unit, ApiError>

    suspend fun resetPasswordAuthorize(params: ResetPasswordAuthorizeParams): MyResultV2<String, ApiError>

    suspend fun resetPasswordCheck(params: ResetPasswordCheckParams): MyResultV2<Unit, ApiError>

    suspend fun resetPasswordConfirm(params: ResetPasswordConfirmParams): MyResultV2<Unit, ApiError>

    suspend fun logout(): MyResultV2<Unit, ApiError>

    suspend fun deleteAccount(): MyResultV2<Unit, ApiError>

    suspend fun checkPassengerExistFromApi(phoneNumber: String): MyResultV2<Unit, ApiError>

    suspend fun changePassword(oldPassword: String, newPassword: String): MyResultV2<Unit, ApiError>

    /**
     * Callers may pass null for the two text fields but must always give a wheelchair value.
     */
    suspend fun updateProfile(
        fullname: String?,
        email: String?,
        wheelchair: Boolean,
    ): MyResultV2<Unit, ApiError>

    suspend fun getAppSettings(appName: String): MyResultV2<AppSettingResponse, ApiError>

    /**
     * The only member returning MyResult with a third type argument instead of MyResultV2, and its
     * success value is nullable, so callers must handle a success that carries no key.
     */
    suspend fun getEphemeralKey(): MyResult<ResponsePaymentsGetEphemeralKey?, ApiError, Unit>
}
