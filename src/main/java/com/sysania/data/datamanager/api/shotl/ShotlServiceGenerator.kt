/*
 * Builds the Retrofit ShotlService over an OkHttp client. The base URL is chosen at construction,
 * and again in reloadEnvironments, from the stored environment URL or, when that is empty, the
 * flavor default. It is then written into FlavorManagement's config, which createService reads.
 */
package com.sysania.data.datamanager.api.shotl

import android.content.Context

import com.sysania.data.datamanager.api.shotl.v3.interceptors.HeadersInterceptor
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.utils.FlavorManagement
import com.sysania.utils.InfoV2
import com.chuckerteam.chucker.api.ChuckerInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ShotlServiceGenerator(
    val localUserDataSourceV2: LocalUserDataSourceV2,
    private val info: InfoV2,
    private val context: Context)
{
    private var apiBaseUrlV2: String = ""
    var retrofit: Retrofit? = null

    private fun getOkHttpClient(): OkHttpClient {
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // Added first, so the logging and Chucker interceptors added after it see the headers it
        // sets on the request.
        httpClient.addInterceptor(HeadersInterceptor(info,localUserDataSourceV2))
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep session tokens out of the log output
        interceptor.redactHeader("Authorization")
        httpClient.addInterceptor(interceptor)
        httpClient.addInterceptor(ChuckerInterceptor.Builder(context).build())
        httpClient.readTimeout(60, TimeUnit.SECONDS)
        httpClient.connectTimeout(60, TimeUnit.SECONDS)
        return httpClient.build()
    }

    init{
        apiBaseUrlV2 = "";
        var urlEnvironmentV2: String=localUserDataSourceV2.getUrlEnvironmentV2()
        // An empty stored URL keeps the flavor default; any other value overrides it, for every
        // reader of that shared config.
        apiBaseUrlV2 = if (urlEnvironmentV2.isEmpty()) FlavorManagement.getInstance().config.apiUrlV2 else urlEnvironmentV2
        FlavorManagement.getInstance().config.apiUrlV2 = apiBaseUrlV2;
        this.createService();
    }

    fun reloadEnvironments(urlEnvironmentV2: String)
    {
        apiBaseUrlV2 = if (urlEnvironmentV2.isEmpty()) FlavorManagement.getInstance().config.apiUrlV2 else urlEnvironmentV2
        FlavorManagement.getInstance().config.apiUrlV2 = apiBaseUrlV2;
        this.createService();
    }

    fun createService():ShotlService{
        val builder = Retrofit.Builder()
            .baseUrl(FlavorManagement.getInstance().config.apiUrlV2)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient())

        retrofit = builder.build()

        // Each call builds a new client and replaces retrofit. Services returned earlier keep the
        // old base URL, and init and reloadEnvironments discard the service they create.
        return retrofit!!.create(ShotlService::class.java)
    }


}
