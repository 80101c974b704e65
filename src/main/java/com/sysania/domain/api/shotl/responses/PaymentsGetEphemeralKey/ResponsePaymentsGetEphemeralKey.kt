/*
 * Carries the ephemeral key as a Gson JsonObject rather than a typed class.
 */
package com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey

import com.google.gson.JsonObject

data class ResponsePaymentsGetEphemeralKey(
    val key: JsonObject? = null,
)
