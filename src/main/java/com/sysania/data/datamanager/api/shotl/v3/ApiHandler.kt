/*
 * Turns a Retrofit call into a MyResultV2. handleApi runs the request and passes a successful
 * response to the caller's mapper. It maps a 404 to NotFound, and any other failed response goes
 * through parseApiResponse to become an ApiError.
 */
package com.sysania.data.datamanager.api.shotl.v3

import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.ApiErrorTypes
import com.sysania.utils.common.MyResultV2
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

// Any exception while calling or mapping is reported as NoInternet; a cancellation goes on to the caller.
suspend fun <T : Any, R> handleApi(
    mapper: (response: Response<T>) -> R,
    block: suspend () -> Response<T>,
): MyResultV2<R, ApiError> {
    // This is declared before the try so the second try can read it; it is only assigned when
    // block() returns.
    val response: Response<T>
    try {
        response = block()
    } catch (e: CancellationException) {
        // This is rethrown first because CancellationException is itself an Exception, and the
        // next catch would otherwise turn it into NoInternet.
        throw e
    } catch (e: Exception) {
        return MyResultV2.NoInternet
    }

    try {
        return if (response.isSuccessful) {
            MyResultV2.Ok(mapper(response))
        } else if (response.code() == 404) {
            MyResultV2.Err(ApiError(errorType = ApiErrorTypes.NotFound))
        } else {
            MyResultV2.Err(response.errorBody().parseApiResponse())
        }
    } catch (e: Exception) {
        return MyResultV2.NoInternet
    }
}

@Throws(IOException::class)
fun ResponseBody?.parseApiResponse(): ApiError {
    // A null body or a blank body gives UnknownError, and so does JSON that fails to parse.
    val errorString = this?.string()
    return if (!errorString.isNullOrEmpty()) try {
        val jsonObject = JsonParser.parseString(errorString)
        Gson().fromJson(jsonObject, ApiError::class.java)
    } catch (e: Exception) {
        ApiError(errorType = ApiErrorTypes.UnknownError)
    } else {
        ApiError(errorType = ApiErrorTypes.UnknownError)
    }
}
