/*
 * Holds only an id string, which is nullable and defaults to null.
 */
package com.sysania.domain.api.shotl.responses.PaymentsSetupIntent

data class ResponsePaymentsSetupIntent (
    val id: String? = null,
)
