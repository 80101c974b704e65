/*
 * Fetches a route between two "lat,lng" strings from the directions endpoint and turns it into a
 * ShotlRoute inside the MyResultV2 that handleApi builds. The two public methods differ only in
 * the travel mode string they pass. Both go through directions, which builds a fresh Retrofit
 * service on each call.
 */
package com.sysania.data.datamanager.api.gmaps.v2

import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.domain.api.gmaps.responses.getDirections.ResponseGetDirections
import com.sysania.domain.api.gmaps.responses.getDirections.toDomain
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.ShotlRoute
import com.sysania.utils.FlavorManagement
import com.sysania.utils.common.MyResultV2
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface GMapsService {
    @GET("maps/api/directions/json")
    suspend fun getDirections(
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("mode") mode: String,
        @Query("key") apiKey: String?,
    ): Response<ResponseGetDirections>
}

/**
 * Directions between two "lat,lng" points, from the directions API at the configured URL. The
 * first route is taken; an answer without routes gives an empty route.
 */
class GMapsCallsV2(private val okHttpClient: OkHttpClient) {

    /**
     * Built anew on every call, so a change of directionsUrl in the flavor config takes effect on
     * the next request.
     */
    private fun service(): GMapsService = Retrofit.Builder()
        .baseUrl(FlavorManagement.getInstance().config.directionsUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
        .create(GMapsService::class.java)

    /**
     * A missing body, null routes or an empty routes list all fall back to a default ShotlRoute(),
     * so an Ok result always carries a route object.
     */
    private suspend fun directions(origin: String?, destination: String?, mode: String, apiKey: String?) =
        handleApi({ it.body()?.routes?.firstOrNull()?.toDomain() ?: ShotlRoute() }) {
            service().getDirections(origin, destination, mode, apiKey)
        }

    suspend fun getDirections(origin: String?, destination: String?, type: Int, apiKey: String?): MyResultV2<ShotlRoute, ApiError> =
        directions(origin, destination, "driving", apiKey)

    suspend fun getDirectionsWalking(origin: String?, destination: String?, type: Int, apiKey: String?): MyResultV2<ShotlRoute, ApiError> =
        directions(origin, destination, "walking", apiKey)
}
