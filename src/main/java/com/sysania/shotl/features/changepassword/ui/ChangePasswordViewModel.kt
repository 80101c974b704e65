/*
 * Checks that the two new passwords match, then runs the use case with the old and new password.
 * In the block given to request, it stores the new password locally and raises passwordChanged.
 */
package com.sysania.shotl.features.changepassword.ui

import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.shotl.common.ui.FormViewModel
import com.sysania.utils.Validations
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The current password and the new one twice; once changed, the stored password follows. */
class ChangePasswordViewModel(
    /** Old to new password. */
    private val changePasswordUseCase: UseCaseSuspend<Pair<String, String>, MyResultV2<Unit, ApiError>>,
    private val localUserDataSourceV2: LocalUserDataSourceV2,
) : FormViewModel() {
    /**
     * Starts false; only the block passed to request sets it, and only to true.
     */
    private val _passwordChanged = MutableStateFlow(false)
    val passwordChanged: StateFlow<Boolean> = _passwordChanged

    fun changePassword(password: String, newPassword: String, repeatedPassword: String) {
        // A mismatch shows the PASSWORDS_NOT_MATCH error and sends no request.
        if (!Validations.isEqual(newPassword, repeatedPassword)) return showError("PASSWORDS_NOT_MATCH")
        request({ changePasswordUseCase(password to newPassword) }) {
            // Stored before the flag is raised, so by the time the screen sees true and finishes,
            // the local password is already the new one.
            localUserDataSourceV2.storePassword(newPassword)
            _passwordChanged.value = true
        }
    }
}
