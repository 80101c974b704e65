/*
 * Declares the passenger backend's HTTP API as a Retrofit interface. Retrofit builds the
 * implementation at runtime and turns each method into one request. The verb, path, query and path
 * parameters come from the annotations, and bodies and results are converted with the Gson factory
 * that ShotlServiceGenerator installs. Relative paths are appended to the configured base URL,
 * while paths with a leading slash are resolved from the host root. Most methods are suspend
 * functions returning Response, so HTTP error statuses arrive as a Response to inspect rather than
 * as an exception, while network failures still throw. Methods typed Response<Unit> parse no body,
 * and their outcome is the status code alone.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.bodies.FavoritesEdit.BodyFavoritesEdit
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.PaymentsCard.BodyPaymentsCard
import com.sysania.domain.api.shotl.bodies.ReasonCancel.BodyReasonCancel
import com.sysania.domain.api.shotl.bodies.SaveTerms.BodySaveTerms
import com.sysania.domain.api.shotl.bodies.Signup.BodySignup
import com.sysania.domain.api.shotl.bodies.changepassword.BodyChangePassword
import com.sysania.domain.api.shotl.bodies.confirmride.BodyConfirmRide
import com.sysania.domain.api.shotl.bodies.confirmridepayment.BodyConfirmRidePayment
import com.sysania.domain.api.shotl.bodies.payride.BodyPayRide
import com.sysania.domain.api.shotl.bodies.profile.BodyProfile
import com.sysania.domain.api.shotl.bodies.quoteridenow.BodyQuoteRideNow
import com.sysania.domain.api.shotl.bodies.quoteschedulerides.BodyQuoteScheduleRides
import com.sysania.domain.api.shotl.bodies.resetpassword.BodyResetPasswordAuthorize
import com.sysania.domain.api.shotl.bodies.resetpassword.BodyResetPasswordCheck
import com.sysania.domain.api.shotl.bodies.resetpassword.BodyResetPasswordConfirm
import com.sysania.domain.api.shotl.bodies.startsignup.BodyStartSignup
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettings
import com.sysania.domain.api.shotl.bodies.updateridepaymentmethod.BodyUpdateRidePaymentMethod
import com.sysania.domain.api.shotl.bodies.validatesignupstep.BodyValidateSignupStep
import com.sysania.domain.api.shotl.responses.CheckService.ResponseCheckService
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.PaymentsGetCards.data.ResponsePaymentsGetCards
import com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey.ResponsePaymentsGetEphemeralKey
import com.sysania.domain.api.shotl.responses.PaymentsSetupIntent.ResponsePaymentsSetupIntent
import com.sysania.domain.api.shotl.responses.ResetPasswordAuthorize.ResponseResetPasswordAuthorize
import com.sysania.domain.api.shotl.responses.ResetPasswordCheck.ResponseResetPasswordCheck
import com.sysania.domain.api.shotl.responses.ResetPasswordConfirm.ResponseResetPasswordConfirm
import com.sysania.domain.api.shotl.responses.ResponseStartSignup
import com.sysania.domain.api.shotl.responses.SearchPlaces.ResponseSearchPlacesDataPlaces
import com.sysania.domain.api.shotl.responses.Signup.ResponseSignup
import com.sysania.domain.api.shotl.responses.areabases.ResponseAreaBases
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.sysania.domain.api.shotl.responses.areageo.ResponseAreaGeo
import com.sysania.domain.api.shotl.responses.contact.ResponseContactInfoArea
import com.sysania.domain.api.shotl.responses.favorites.FavoritesCreate.CreateFavoritesBody
import com.sysania.domain.api.shotl.responses.favorites.FavoritesCreate.ResponseFavoritesCreate
import com.sysania.domain.api.shotl.responses.favorites.FavoritesDelete.ResponseFavoritesDelete
import com.sysania.domain.api.shotl.responses.favorites.FavoritesGet.ResponseFavoritesGet
import com.sysania.domain.api.shotl.responses.getcurrentrides.ResponseGetCurrentRides
import com.sysania.domain.api.shotl.responses.gethistoryrides.ResponseGetHistoryRides
import com.sysania.domain.api.shotl.responses.getnotifications.ResponseGetNotifications
import com.sysania.domain.api.shotl.responses.getnotificationssettings.ResponseGetNotificationsSettings
import com.sysania.domain.api.shotl.responses.getpassengerfaretypes.ResponseGetPassengerFareType
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.api.shotl.responses.quoteridenow.ResponseQuoteRideNow
import com.sysania.domain.api.shotl.responses.quoteschedulerides.ResponseQuoteScheduleRide
import com.sysania.domain.api.shotl.responses.scheduleridetimeranges.ResponseGetScheduleRideTimeRanges
import com.sysania.domain.api.shotl.responses.validatesignupstep.ResponseValidateSignupStep
import com.sysania.domain.entities.AppSettingResponse
import com.sysania.domain.entities.subarea.SubareaItem

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Instances come from Retrofit.create in ShotlServiceGenerator.createService, so every call here
 * goes through the OkHttp client and interceptors built there, and the static content-type header
 * of each method is added to its request.
 */
interface ShotlService {
    /*=============================================
                    AUTH
    =============================================*/

    @Headers("content-type:application/json")
    @PUT("me/password")
    suspend fun changePassword(@Body changePassword: BodyChangePassword): Response<Unit>

    /**
     * The leading slash sends this to /me at the host root, dropping any path segment of the base
     * URL, unlike me/password above, which is appended to it.
     */
    @Headers("content-type:application/json")
    @PUT("/me")
    suspend fun updateProfile(@Body profile: BodyProfile): Response<Unit>

    /**
     * Only the status code tells the caller the outcome for this phone number; the string is sent
     * as the phone query parameter, URL-encoded by Retrofit.
     */
    @GET("passengers")
    @Headers("content-type:application/json")
    suspend fun checkPassengerExist(@Query("phone") phoneNumber:String): Response<Unit>
	
	
	@HTTP(method = "DELETE", path = "/me")
    @Headers("content-type:application/json")
    suspend fun deleteAccount(): Response<Unit>


    /**
     * Each of the three auth/reset-password calls posts its own body type and parses its own
     * response type, so their payloads are not interchangeable.
     */
    @Headers("content-type:application/json")
    @POST("auth/reset-password/authorize")
    suspend fun resetPasswordAuthorize(@Body body: BodyResetPasswordAuthorize): Response<ResponseResetPasswordAuthorize>

    @Headers("content-type:application/json")
    @POST("auth/reset-password/check")
    suspend fun resetPasswordCheck(@Body body: BodyResetPasswordCheck): Response<ResponseResetPasswordCheck>

    @Headers("content-type:application/json")
    @POST("auth/reset-password/confirm")
    suspend fun resetPasswordConfirm(@Body body: BodyResetPasswordConfirm): Response<ResponseResetPasswordConfirm>

    /**
     * The token string is path-encoded into the {id} segment of auth/validations, and the body
     * carries the data for the step being validated.
     */
    @Headers("content-type:application/json")
    @PATCH("auth/validations/{id}")
    suspend fun validateSignupStep(@Path("id") token:String,@Body body: BodyValidateSignupStep): Response<ResponseValidateSignupStep>

    /**
     * This path carries the v2 prefix, so it is appended after the base URL's path as
     * v2/auth/validations.
     */
    @Headers("content-type:application/json")
    @POST("v2/auth/validations")
    suspend fun startSignup(@Body body: BodyStartSignup): Response<ResponseStartSignup>

    @Headers("content-type:application/json")
    @POST("auth/signup")
    suspend fun signup(@Body body: BodySignup): Response<ResponseSignup>

    /**
     * Login also uses the v2 prefix, and the parsed ResponseLogin is returned only on a successful
     * status; on an error status, body() is null.
     */
    @Headers("content-type:application/json")
    @POST("v2/auth/login")
    suspend fun login(@Body bodyLogin: BodyLogin): Response<ResponseLogin>

    @Headers("content-type:application/json")
    @PATCH("me/terms")
    suspend fun saveTerms(@Body saveTerms: BodySaveTerms): Response<Unit>

    /**
     * No body is sent, so the session being ended is identified only by the headers the client
     * adds.
     */
    @Headers("content-type:application/json")
    @POST("auth/logout")
    suspend fun logout(): Response<Unit>

    /*=============================================
                   PLACES
    =============================================*/

    @GET("places/search")
    @Headers("content-type:application/json")
    suspend fun searchPlaces(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("text") text: String,
    ):Response<List<ResponseSearchPlacesDataPlaces>>

    /*=============================================
                   FAVORITES
    =============================================*/

    @POST("favorites")
    @Headers("content-type:application/json")
    suspend fun favoriteCreate(
        @Body createFavoritesBody:CreateFavoritesBody
    ):Response<ResponseFavoritesCreate>

    /**
     * The whole favorites list comes back in one call; there are no paging parameters.
     */
    @GET("favorites")
    @Headers("content-type:application/json")
    suspend fun getFavorites():Response<List<ResponseFavoritesGet>>

    /**
     * The id is path-encoded into favorites/{id}, and the result is status-only, so a 2xx status
     * is the only sign the edit was accepted.
     */
    @PATCH("favorites/{id}")
    @Headers("content-type:application/json")
    suspend fun editFavorite(
        @Path("id") id: String,
        @Body favoritesEdit: BodyFavoritesEdit):Response<Unit>


    @HTTP(method = "DELETE", path = "favorites/{id}",hasBody = true)
    @Headers("content-type:application/json")
    suspend fun favoriteDelete(
        @Path("id") id: String
    ):Response<ResponseFavoritesDelete>

    /*=============================================
                   USER
    =============================================*/

    @GET("areas/{id}/subareas?offset=0&limit=10")
    suspend fun subareas(
        @Path("id") areaId: String
    ): Response<List<SubareaItem>>

    @GET("geo/areas")
    @Headers("content-type:application/json")
    suspend fun getAreasGeo(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ):Response<ResponseAreaGeo>

    /**
     * areaId fills {id}, and the single area's configuration is parsed by Gson into
     * ResponseAreaConfig.
     */
    @GET("areas/{id}")
    @Headers("content-type:application/json")
    suspend fun getAreaConfig(
        @Path("id") areaId: String
    ):Response<ResponseAreaConfig>

    /**
     * Same area id path as getAreaConfig, with /bases appended; the reply is a JSON array parsed
     * into a list.
     */
    @GET("areas/{id}/bases")
    @Headers("content-type:application/json")
    suspend fun getBasesByArea(
        @Path("id") areaId: String
    ):Response<List<ResponseAreaBases>>

    /**
     * Same nullable coordinate handling as getAreasGeo: a null value drops that parameter from the
     * query string.
     */
    @GET("contact-info")
    @Headers("content-type:application/json")
    suspend fun getContactInfoAreas(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ):Response<List<ResponseContactInfoArea>>

    /*=============================================
                   TOOL
    =============================================*/

    @PUT("devices/{id}")
    @Headers("content-type:application/json")
    suspend fun playerId(
        @Header("Authorization")session: String,
        @Path("id") playerId: String
    ):Response<Unit>

    /**
     * The leading slash resolves this from the host root. appName is path-encoded, so spaces or
     * slashes in it are escaped instead of adding path segments.
     */
    @GET("/settings/passenger-apps/name/{nameParam}")
    @Headers("content-type:application/json")
    suspend fun getAppSettings(
        @Path("nameParam") appName: String
    ): Response<AppSettingResponse>


    /*=============================================
                   RIDES
    =============================================*/


    @GET("rides/on-going")
    @Headers("content-type:application/json")
    suspend fun getCurrentRides(

    ): Response<List<ResponseGetCurrentRides>>

    /**
     * /rides/active is resolved from the host root, while rides/on-going above is appended to the
     * base URL's path.
     */
    @GET("/rides/active")
    @Headers("content-type:application/json")
    suspend fun checkActiveRide(

    ): Response<ResponseCheckService>

    /**
     * Both parameters are non-null strings, so both are always sent. The date is passed through as
     * given, so its format is whatever the caller builds.
     */
    @GET("schedule-ride-hours-selector")
    @Headers("content-type:application/json")
    suspend fun getScheduleRideTimeRanges(
        @Query("area_id") areaId: String,
        @Query("date") date: String
    ): Response<ResponseGetScheduleRideTimeRanges>

    /**
     * The argument named page is sent under the query name skip. For example, page = 20 and limit
     * = 10 produce rides/historic?skip=20&limit=10.
     */
    @GET("rides/historic")
    @Headers("content-type:application/json")
    suspend fun getHistoryRides(
        @Query("skip") page: Int,
        @Query("limit") limit: Int
    ): Response<List<ResponseGetHistoryRides>>

    /**
     * Posts the cancel-form body for one ride. This is a separate endpoint from cancelRide below,
     * which posts to rides/{id}/cancel.
     */
    @Headers("content-type:application/json")
    @POST("rides/{id}/cancel-form")
    suspend fun reasonCancel(
        @Path("id") rideId: String,
        @Body reasonCancel: BodyReasonCancel
    ):Response<Unit>

    /**
     * No body is sent; the ride id in the path is the only input, and the status code is the only
     * output.
     */
    @Headers("content-type:application/json")
    @POST("rides/{id}/cancel")
    suspend fun cancelRide(
        @Path("id") rideId: String

    ):Response<Unit>

    /**
     * The leading slash resolves this from the host root, and area_id is a required query
     * parameter.
     */
    @GET("/fares/passenger-fare-types")
    @Headers("content-type:application/json")
    suspend fun getPassengerFareTypes(
        @Query("area_id") areaId: String,
    ): Response<List<ResponseGetPassengerFareType>>

    /**
     * Under the v2 prefix, the ride id fills {id}, and the reply is parsed into
     * ResponseGetRideStatus.
     */
    @GET("v2/rides/status/{id}")
    @Headers("content-type:application/json")
    suspend fun getRideStatus(
        @Path("id") rideId: String
    ):Response<ResponseGetRideStatus>

    /**
     * A POST to rides returns a ResponseQuoteRideNow parsed from the reply body.
     */
    @Headers("content-type:application/json")
    @POST("rides")
    suspend fun quoteRideNow(@Body bodyQuoteRideNow: BodyQuoteRideNow):Response<ResponseQuoteRideNow>


    /**
     * One request returns a JSON array, parsed into one ResponseQuoteScheduleRide per element.
     */
    @Headers("content-type:application/json")
    @POST("schedule-rides/multi")
    suspend fun quoteScheduleRides(@Body bodyQuoteScheduleRides: BodyQuoteScheduleRides):Response<List<ResponseQuoteScheduleRide>>

    /**
     * The ride id goes in the path and BodyConfirmRide is the JSON body; the outcome is the status
     * code only.
     */
    @Headers("content-type:application/json")
    @POST("v2/rides/{id}/confirm")
    suspend fun confirmRide(@Path("id") rideId: String,@Body bodyConfirmRide: BodyConfirmRide):Response<Unit>

    /**
     * A PATCH with a JSON body. Because of the leading slash, the path is resolved from the host
     * root, unlike the other rides/{id} calls.
     */
    @Headers("content-type:application/json")
    @PATCH("/rides/{id}/payment-method")
    suspend fun updateOrRemoveRidePaymentMethod(@Path("id") id: String,@Body bodyUpdateRidePaymentMethod: BodyUpdateRidePaymentMethod):Response<Unit>

    /**
     * The ride id fills {id} and the body is posted as JSON; only the status code is returned.
     */
    @Headers("content-type:application/json")
    @POST("rides/{id}/payment-action-required")
    suspend fun confirmRidePayment(@Path("id") rideId: String,@Body bodyConfirmRidePayment: BodyConfirmRidePayment):Response<Unit>

    /**
     * Same shape as confirmRidePayment, but posted to rides/{id}/pay; the outcome is status-only.
     */
    @Headers("content-type:application/json")
    @POST("rides/{id}/pay")
    suspend fun payRide(@Path("id") rideId: String,@Body bodyPayRide: BodyPayRide):Response<Unit>

    /*=============================================
                   PAYMENTS
    =============================================*/

    @GET("payments/stripe/cards")
    @Headers("content-type:application/json")
    suspend fun paymentsGetCards():Response<ResponsePaymentsGetCards>

    @Headers("content-type:application/json")
    @POST("payments/stripe/setup-intent")
    fun paymentsGetClientSecret():Response<ResponsePaymentsSetupIntent>

    /**
     * paymentMethodId fills {id}, and the card body is sent with PUT; the result is status-only.
     */
    @Headers("content-type:application/json")
    @PUT("payments/stripe/cards/{id}")
    suspend fun paymentsSetCard(
        @Path("id")paymentMethodId:String,
        @Body card:BodyPaymentsCard):Response<Unit>

    /**
     * A POST with no body; the key data comes back parsed as ResponsePaymentsGetEphemeralKey.
     */
    @Headers("content-type:application/json")
    @POST("payments/stripe/ephemeral-key")
    suspend fun paymentsGetEphemeralKey():Response<ResponsePaymentsGetEphemeralKey>

    @HTTP(method = "DELETE", path = "payments/stripe/cards/{id}")
    @Headers("content-type:application/json")
    suspend fun paymentsDeleteCard(
        @Path("id") cardId: String,
    ):Response<Unit>

    /*=============================================
                   Notifications
    =============================================*/

    @GET("notifications/push")
    @Headers("content-type:application/json")
    suspend fun getNotifications(  @Query("offset") offset: Int = 0,
                                   @Query("limit") limit: Int = 0,
                                   @Query("oldest_date") oldestDate: String = ""):Response<List<ResponseGetNotifications>>

    /**
     * A POST with no body; notificationId fills {id}, and the status code is the only result.
     */
    @POST("notifications/push/{id}/read")
    @Headers("content-type:application/json")
    suspend fun markNotificationRead( @Path("id") notificationId: String):Response<Unit>

    /*=============================================
                   Settings
    =============================================*/

    @GET("notifications/settings")
    @Headers("content-type:application/json")
    suspend fun getNotificationsSettings():Response<ResponseGetNotificationsSettings>

    /**
     * The body is sent with PUT and only the status code comes back, so callers keep no server
     * echo of the saved settings.
     */
    @PUT("notifications/settings")
    @Headers("content-type:application/json")
    suspend fun updateNotificationsSettings(@Body updateNotificationsSettings:BodyUpdateNotificationsSettings):Response<Unit>


}
