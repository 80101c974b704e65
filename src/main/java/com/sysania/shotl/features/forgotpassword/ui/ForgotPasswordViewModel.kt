package com.sysania.shotl.features.forgotpassword.ui

import android.content.Intent
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.resetpassword.ResetPasswordAuthorizeParams
import com.sysania.domain.entities.resetpassword.ResetPasswordCheckParams
import com.sysania.shotl.common.ui.FormViewModel
import com.sysania.utils.Validations
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import java.util.Locale

/**
 * Sends a code by SMS to [phoneNumber] (again on request), checks the typed code and then opens the
 * new-password screen with the validation token.
 */
class ForgotPasswordViewModel(
    val phoneNumber: String,
    private val resetPasswordAuthorizeUseCase: UseCaseSuspend<ResetPasswordAuthorizeParams, MyResultV2<String, ApiError>>,
    private val resetPasswordCheckUseCase: UseCaseSuspend<ResetPasswordCheckParams, MyResultV2<Unit, ApiError>>,
    private val resetPasswordActivityIntent: Intent,
) : FormViewModel() {

    private var validationToken: String? = null

    init {
        sendNewCode()
    }

    /** No SMS retriever reads the code on this device, so no app hash goes with the request. */
    fun sendNewCode() {
        request({
            resetPasswordAuthorizeUseCase(ResetPasswordAuthorizeParams(phoneNumber, Locale.getDefault().language, null))
        }) { validationToken = it }
    }

    fun checkCode(code: String) {
        val token = validationToken
        if (token == null || !Validations.hasExactlyXcharacters(CODE_LENGTH, code) || !Validations.hasOnlyNumbers(code)) {
            return showError("INVALID_FIELD")
        }
        request({ resetPasswordCheckUseCase(ResetPasswordCheckParams(token, code)) }) {
            intentTo(
                resetPasswordActivityIntent.putExtra("phoneNumberParam", phoneNumber).putExtra(VALIDATION_TOKEN_PARAM, token)
            )
        }
    }

    companion object {
        const val CODE_LENGTH = 4
        const val VALIDATION_TOKEN_PARAM = "validationTokenParam"
    }
}
