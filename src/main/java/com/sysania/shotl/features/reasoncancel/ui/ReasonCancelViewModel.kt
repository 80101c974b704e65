/*
 * sendReason builds a BodyReasonCancel from the reason code and optional text, and raises the
 * loading flag around the use case. Ok opens the thank-you screen. Err shows the server's message
 * as a toast, and no connection shows ERROR_NETWORK.
 */
package com.sysania.shotl.features.reasoncancel.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.sysania.domain.api.shotl.bodies.ReasonCancel.BodyReasonCancel
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.SystemErrors
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setValueAndNull
import kotlinx.coroutines.launch

/** Sends why the passenger cancelled the ride, then thanks them. */
class ReasonCancelViewModel(
    private val reasonCancelUseCase: UseCaseSuspend<BodyReasonCancel, MyResultV2<Unit, ApiError>>,
    private val confirmedCanceledReasonActivityIntent: Intent,
) : BaseViewModel() {

    /**
     * otherReason stays null for the listed codes and carries the typed text only with OTHER.
     */
    fun sendReason(reason: String, otherReason: String? = null) = viewModelScope.launch {
        _showLoading.value = true
        val result = reasonCancelUseCase(BodyReasonCancel(reason, otherReason))
        _showLoading.value = false
        // The when covers Ok, Err and NoInternet, and each case either navigates or shows a single
        // error.
        when (result) {
            is MyResultV2.Ok -> intentTo(confirmedCanceledReasonActivityIntent)
            is MyResultV2.Err -> _showSystemError setValueAndNull SystemErrors.Toast(result.error.error?.message)
            MyResultV2.NoInternet -> _showSystemError setValueAndNull SystemErrors.Toast("ERROR_NETWORK")
        }
    }
}
