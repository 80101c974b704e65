package com.sysania.data.datamanager.api.shotl.v3.interceptors

import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.utils.InfoV2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's headers to every request: user agent, language and, while a session is stored
 * and the request names no other, the session as Authorization.
 */
class HeadersInterceptor(
    private val info: InfoV2,
    private val localUserDataSourceV2: LocalUserDataSourceV2,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", info.userAgent())
            .header("Accept-Language", info.acceptanceLanguage())
        val session = localUserDataSourceV2.getUserSession()
        if (!session.isNullOrEmpty() && chain.request().header("Authorization") == null) {
            request.header("Authorization", info.authorization(session))
        }
        return chain.proceed(request.build())
    }
}
