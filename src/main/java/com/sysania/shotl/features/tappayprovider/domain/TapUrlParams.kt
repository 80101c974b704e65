/*
 * Holds the payment page parameters and turns them into one query URL. toUrl picks the test or
 * production base from FlavorManagement's debug flag and appends the values in a fixed order.
 */
package com.sysania.shotl.features.tappayprovider.domain

import com.sysania.utils.FlavorManagement
import java.io.Serializable
import java.net.URLEncoder

data class TapUrlParams(
    val amount: Float,
    val lang: String,
    val email: String,
    val fullname: String,
    val ridesId: List<String>,
    val countdown: Int
): Serializable

fun TapUrlParams.toUrl(): String {
    val url = StringBuilder()

    if(FlavorManagement.getInstance().isDebug()){
        url.append(TapUrl.TEST.url)
    }else{
        url.append(TapUrl.PRO.url)
    }

    url.append("amount=$amount&")
    url.append("lang=$lang&")
    url.append("email=${URLEncoder.encode(email, "UTF-8")}&")
    url.append("name=${URLEncoder.encode(fullname, "UTF-8")}&")
    // Each ride id adds its own ride_id[] pair, so ids a and b give ride_id[]=a&ride_id[]=b&; an
    // empty list adds no pair.
    ridesId.forEach {
        url.append("ride_id[]=$it&")
    }
    // The last pair has no trailing "&", which closes the query.
    url.append("expiration_time=$countdown")

    return url.toString()
}
