/*
 * Checks handleApi against each kind of answer a call can give: a 404, an error with a JSON error
 * body, an error whose body is empty or not JSON, and a thrown exception. Each case runs through
 * the call helper with a prebuilt Retrofit Response and a mapper, and the test compares the
 * MyResultV2 that comes back.
 */
package com.sysania.data

import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.ApiErrorTypes
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import java.io.IOException

/** handleApi: how each kind of backend answer reaches the data sources. */
class ApiHandlerTest {

    /**
     * Runs handleApi to completion on the test thread. The default mapper returns the body's
     * length, so a success with body "x" would map to 1.
     */
    private fun call(mapper: (Response<String>) -> Int = { it.body()!!.length }, block: () -> Response<String>) =
        runBlocking { handleApi(mapper) { block() } }

    /**
     * Builds an error Response of the given code, with the text as its body and no media type.
     */
    private fun error(code: Int, body: String) = Response.error<String>(code, body.toResponseBody(null))

    @Test
    fun notFoundIgnoresTheBody() {
        // A 404 yields NotFound with no parsed error, even though its body carries one.
        assertEquals(
            MyResultV2.Err(ApiError(errorType = ApiErrorTypes.NotFound)),
            call { error(404, """{"error":{"message":"gone"}}""") }
        )
    }

    @Test
    fun errorBodyBecomesItsApiError() {
        val body = """{"error":{"code":"PHONE_TAKEN","tag":"signup","message":"Phone already in use"}}"""
        // The body's code, tag and message land in ShotlNewAPIError in that order, and the error
        // type stays None.
        assertEquals(
            MyResultV2.Err(ApiError(ShotlNewAPIError("PHONE_TAKEN", "signup", "Phone already in use"), ApiErrorTypes.None)),
            call { error(422, body) }
        )
    }

    @Test
    fun emptyOrNonJsonBodyIsUnknownError() {
        val unknown = MyResultV2.Err(ApiError(errorType = ApiErrorTypes.UnknownError))
        // Status 500, 502 and 503, with an empty, HTML or plain-text body, all give UnknownError
        // because none of these bodies parses as the error JSON.
        assertEquals(unknown, call { error(500, "") })
        assertEquals(unknown, call { error(502, "<html>Bad Gateway</html>") })
        assertEquals(unknown, call { error(503, "Service Unavailable") })
    }

    @Test
    fun exceptionsAreNoInternet() {
        assertEquals(MyResultV2.NoInternet, call { throw IOException("offline") })
        // An IOException from the call and an IllegalStateException from the mapper on a
        // successful answer both come back as NoInternet.
        assertEquals(MyResultV2.NoInternet, call({ throw IllegalStateException("bad body") }) { Response.success("x") })
    }
}
