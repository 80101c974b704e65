/*
 * resetPassword first compares the two entries, then sends the validation token and the new
 * password through request. In the block passed to request, it opens login with the phone number.
 */
package com.sysania.shotl.features.resetpassword.ui

import android.content.Intent
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.resetpassword.ResetPasswordConfirmParams
import com.sysania.shotl.common.ui.FormViewModel
import com.sysania.utils.Validations
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend

/** The new password, typed twice, set with the checked code's token; then back to login. */
class ResetPasswordViewModel(
    private val phoneNumber: String,
    private val validationToken: String,
    private val resetPasswordConfirmUseCase: UseCaseSuspend<ResetPasswordConfirmParams, MyResultV2<Unit, ApiError>>,
    private val loginActivityIntent: Intent,
) : FormViewModel() {

    fun resetPassword(password: String, repeatedPassword: String) {
        // The passwords are compared as given; a mismatch shows PASSWORDS_NOT_MATCH and nothing is
        // sent.
        if (!Validations.isEqual(password, repeatedPassword)) return showError("PASSWORDS_NOT_MATCH")
        // Only the token and the password are sent; the phone number is used just to return to
        // login.
        request({ resetPasswordConfirmUseCase(ResetPasswordConfirmParams(validationToken, password)) }) {
            // CLEAR_TOP brings back a login activity already in the stack and closes the screens
            // above it; the number goes back as phoneNumberParam.
            intentTo(
                loginActivityIntent.putExtra("phoneNumberParam", phoneNumber).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }
}
