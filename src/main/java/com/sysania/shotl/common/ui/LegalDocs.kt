package com.sysania.shotl.common.ui

import com.sysania.domain.entities.ShotlLocation
import com.sysania.utils.FlavorManagement
import java.util.Locale

/**
 * The address of a legal document (terms, privacy, imprint, acknowledgments) on the app's server,
 * in the user's language and, when known, for the user's place, whose area the document depends on.
 */
fun urlLegalDoc(doc: String, location: ShotlLocation?): String {
    val url = StringBuilder(FlavorManagement.getInstance().config.apiUrlV2)
        .append("legal/").append(doc)
        .append("?app=").append(FlavorManagement.getInstance().config.app.passengerApp)
        .append("&lang=").append(Locale.getDefault().language)
    location?.let { url.append("&latitude=").append(it.latitude).append("&longitude=").append(it.longitude) }
    return url.toString()
}
