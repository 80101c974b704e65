/*
 * Turns each API endpoint into a suspend call that returns MyResultV2, or the older MyResult
 * through toMyResult. Every method hands handleApi two lambdas: a mapper from the Retrofit
 * Response to the domain value, and the block that fetches that response through service(). The
 * cached service and the URL it was built for are the only state, and service() keeps them in step
 * with the configured apiUrlV2. A mapper of {} keeps only success or failure and discards any
 * body.
 */
package com.sysania.data.datamanager.api.shotl.v3

import com.sysania.data.datamanager.api.shotl.ShotlService
import com.sysania.data.datamanager.api.shotl.ShotlServiceGenerator
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.Login.BodyLoginClientDetails
import com.sysania.domain.api.shotl.bodies.SaveTerms.BodySaveTerms
import com.sysania.domain.api.shotl.bodies.Signup.BodySignup
import com.sysania.domain.api.shotl.bodies.changepassword.BodyChangePassword
import com.sysania.domain.api.shotl.bodies.confirmride.BodyConfirmRide
import com.sysania.domain.api.shotl.bodies.location.GeneralBodyLatLngPlace
import com.sysania.domain.api.shotl.bodies.profile.BodyProfile
import com.sysania.domain.api.shotl.bodies.quoteschedulerides.BodyQuoteScheduleRides
import com.sysania.domain.api.shotl.bodies.resetpassword.BodyResetPasswordAuthorize
import com.sysania.domain.api.shotl.bodies.resetpassword.BodyResetPasswordCheck
import com.sysania.domain.api.shotl.bodies.resetpassword.BodyResetPasswordConfirm
import com.sysania.domain.api.shotl.bodies.startsignup.BodyStartSignup
import com.sysania.domain.api.shotl.bodies.validatesignupstep.BodyValidateSignupStep
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.Login.toDomain
import com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey.ResponsePaymentsGetEphemeralKey
import com.sysania.domain.api.shotl.responses.scheduleridetimeranges.toDomain
import com.sysania.domain.api.shotl.responses.quoteschedulerides.toDomain
import com.sysania.domain.entities.AppSettingResponse
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.login.MyLoginInfo
import com.sysania.domain.entities.resetpassword.ResetPasswordAuthorizeParams
import com.sysania.domain.entities.resetpassword.ResetPasswordCheckParams
import com.sysania.domain.entities.resetpassword.ResetPasswordConfirmParams
import com.sysania.domain.entities.scheduleride.ScheduleRideTimeParams
import com.sysania.domain.entities.scheduleride.ScheduleRideTimeRanges
import com.sysania.domain.entities.signup.SignupStepInfo
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.utils.FlavorManagement
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.orFalse
import java.util.Locale

/**
 * The app's calls to its API, each through [handleApi]. The service is rebuilt whenever the
 * configured base URL has changed, so a switch of environment reaches the next call.
 */
class ShotlCalls(private val shotlServiceGenerator: ShotlServiceGenerator) {
    /**
     * Last built service, paired with serviceUrl and read only through service().
     */
    private var service: ShotlService? = null
    /**
     * URL that was current when service was built. While service is null, the first call always
     * builds one.
     */
    private var serviceUrl: String? = null

    fun service(): ShotlService {
        val url = FlavorManagement.getInstance().config.apiUrlV2
        // takeIf keeps the cached service only while the URL is unchanged. On a mismatch or an
        // empty cache, a new service is created and both fields are updated together. Example:
        // after apiUrlV2 changes, the next call sees url != serviceUrl, rebuilds once, and later
        // calls reuse the new service.
        return service.takeIf { url == serviceUrl } ?: shotlServiceGenerator.createService().also {
            service = it
            serviceUrl = url
        }
    }

    /**
     * The mapper requires a body: a null body makes !! throw inside the mapper.
     */
    suspend fun login(bodyLogin: BodyLogin): MyResultV2<MyLoginInfo, ApiError> =
        handleApi({ it.body()!!.toDomain() }) { service().login(bodyLogin) }

    suspend fun checkPassengerExist(phone: String): MyResultV2<Unit, ApiError> =
        handleApi({ }) { service().checkPassengerExist(phone) }

    /**
     * A null name or email is sent as an empty string, not left out.
     */
    suspend fun updateProfile(fullname: String?, email: String?, wheelchair: Boolean): MyResultV2<Unit, ApiError> =
        handleApi({ }) { service().updateProfile(BodyProfile(fullname.orEmpty(), email.orEmpty(), wheelchair)) }

    suspend fun getAppSettings(appName: String): MyResultV2<AppSettingResponse, ApiError> =
        handleApi({ it.body()!! }) { service().getAppSettings(appName) }

    suspend fun logout(): MyResultV2<Unit, ApiError> = handleApi({ }) { service().logout() }

    suspend fun deleteAccount(): MyResultV2<Unit, ApiError> = handleApi({ }) { service().deleteAccount() }

    suspend fun changePassword(old: String, new: String): MyResultV2<Unit, ApiError> =
        handleApi({ }) { service().changePassword(BodyChangePassword(old, new)) }

    /**
     * A missing body or token yields an empty string rather than an error.
     */
    suspend fun startSignup(): MyResultV2<String, ApiError> =
        handleApi({ it.body()?.token.orEmpty() }) { service().startSignup(BodyStartSignup(BodyLoginClientDetails.fromDevice())) }

    /**
     * A missing body still succeeds, with minAge and views both null.
     */
    suspend fun signupStep(params: SignupStepParams): MyResultV2<SignupStepInfo, ApiError> =
        handleApi({ response ->
            response.body().let { SignupStepInfo(minAge = it?.min_age, views = it?.views) }
        }) {
            // Each nullable param is passed as it is, so fields a step does not fill stay null. A
            // location, when present, becomes a GeneralBodyLatLngPlace carrying its address and
            // coordinates.
            service().validateSignupStep(
                params.tokenId.orEmpty(),
                BodyValidateSignupStep(
                    hash_sms_code = params.hashSmsCode,
                    password = params.password,
                    email = params.email,
                    phone_number = params.phoneNumber,
                    sms_code = params.smsCode,
                    invitation_code = params.invitationCode,
                    country_code = params.countryCode,
                    fullname = params.username,
                    id_number = params.idNumber,
                    birthdate = params.birthdate,
                    location = params.location?.let { GeneralBodyLatLngPlace(it) },
                    wheelchair = params.wheelchair,
                    gender = params.gender,
                    ethnic_group = params.ethnicGroup,
                    age_verified = params.ageVerified,
                )
            )
        }

    suspend fun signup(params: SignupStepParams): MyResultV2<Unit, ApiError> =
        handleApi({ }) {
            // Unlike signupStep, a null required string is sent as empty and a null wheelchair as
            // false. language is the default locale's language code, e.g. "es" for a Spanish
            // locale.
            service().signup(
                BodySignup(
                    token = params.tokenId.orEmpty(),
                    phone_number = params.phoneNumber.orEmpty(),
                    country_code = params.countryCode.orEmpty(),
                    language = Locale.getDefault().language,
                    email = params.email.orEmpty(),
                    password = params.password.orEmpty(),
                    fullname = params.username.orEmpty(),
                    wheelchair = params.wheelchair.orFalse(),
                    age_verified = params.ageVerified,
                    gender = params.gender,
                    birthdate = params.birthdate,
                    ethnic_group = params.ethnicGroup,
                    id_number = params.idNumber,
                )
            )
        }

    suspend fun saveTerms(bodySaveTerms: BodySaveTerms): MyResultV2<Unit, ApiError> =
        handleApi({ }) { service().saveTerms(bodySaveTerms) }

    /**
     * Returns the answer's validation_token, or an empty string when the body or the token is
     * missing.
     */
    suspend fun resetPasswordAuthorize(params: ResetPasswordAuthorizeParams): MyResultV2<String, ApiError> =
        handleApi({ it.body()?.validation_token.orEmpty() }) {
            service().resetPasswordAuthorize(BodyResetPasswordAuthorize(params.phone, params.language, params.hashSmsCode))
        }

    suspend fun resetPasswordCheck(params: ResetPasswordCheckParams): MyResultV2<Unit, ApiError> =
        handleApi({ }) { service().resetPasswordCheck(BodyResetPasswordCheck(params.validationToken, params.smsCode)) }

    suspend fun resetPasswordConfirm(params: ResetPasswordConfirmParams): MyResultV2<Unit, ApiError> =
        handleApi({ }) { service().resetPasswordConfirm(BodyResetPasswordConfirm(params.validationToken, params.password)) }

    /**
     * Keeps the body nullable, so an Ok result may carry null.
     */
    suspend fun getEphemeralKey(): MyResult<ResponsePaymentsGetEphemeralKey?, ApiError, Unit> =
        handleApi({ it.body() }) { service().paymentsGetEphemeralKey() }.toMyResult()

    /**
     * The session is passed with a Bearer prefix, e.g. "abc" becomes "Bearer abc".
     */
    suspend fun sendPlayerId(session: String, id: String): MyResultV2<Unit, ApiError> =
        handleApi({ }) { service().playerId("Bearer $session", id) }

    /**
     * longDay is sent as given, and a null areaId becomes an empty string. The mapper requires a
     * body.
     */
    suspend fun getScheduleRideTimeRanges(params: ScheduleRideTimeParams): MyResult<ScheduleRideTimeRanges, ApiError, Unit> =
        handleApi({ it.body()!!.toDomain() }) {
            service().getScheduleRideTimeRanges(params.areaId.orEmpty(), params.longDay)
        }.toMyResult()

    /**
     * Each quote in the body is mapped against the given ride, giving one Ride per quote in the
     * same order. An empty list gives an empty result.
     */
    suspend fun quoteScheduleRide(body: BodyQuoteScheduleRides, ride: Ride): MyResult<List<Ride>, ApiError, Unit> =
        handleApi({ it.body()!!.map { quote -> quote.toDomain(ride) } }) { service().quoteScheduleRides(body) }.toMyResult()

    suspend fun confirmRide(rideId: String, body: BodyConfirmRide): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) { service().confirmRide(rideId, body) }.toMyResult()
}

/**
 * Converts to MyResult case by case: Ok and Err keep their value or error, and NoInternet gains a
 * Unit payload. The when has no else branch, so a new MyResultV2 case will not compile until it is
 * mapped here.
 */
fun <V> MyResultV2<V, ApiError>.toMyResult(): MyResult<V, ApiError, Unit> = when (this) {
    is MyResultV2.Ok -> MyResult.Ok(value)
    is MyResultV2.Err -> MyResult.Err(error)
    MyResultV2.NoInternet -> MyResult.NoInternet(Unit)
}
