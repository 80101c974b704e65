/*
 * Reads and saves the notification settings through two use cases, with loading shown around each
 * call. Success updates the settings flow. An API error becomes a system toast, and a missing
 * connection a snackbar key rather than a toast.
 */
package com.sysania.shotl.features.mynotifications.ui.manageSettings

import androidx.lifecycle.viewModelScope
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettings
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.SystemErrors
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setValueAndNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The six notification settings as the backend holds them; saving sends all six. */
class ManageNotificationsViewModel(
    private val getSettingsUseCase: UseCaseSuspend<Unit, MyResultV2<BodyUpdateNotificationsSettings, ApiError>>,
    private val updateSettingsUseCase: UseCaseSuspend<BodyUpdateNotificationsSettings, MyResultV2<Unit, ApiError>>,
) : BaseViewModel() {

    /**
     * Null until the first load succeeds, so the screen leaves its switches as inflated until
     * then.
     */
    private val _settings = MutableStateFlow<BodyUpdateNotificationsSettings?>(null)
    val settings: StateFlow<BodyUpdateNotificationsSettings?> = _settings

    /** A message key for the snackbar, as a one-shot event. */
    private val _showSnackbar = MutableStateFlow<String?>(null)
    val showSnackbar: StateFlow<String?> = _showSnackbar

    fun getSettings() = viewModelScope.launch {
        _showLoading.value = true
        val result = getSettingsUseCase(Unit)
        _showLoading.value = false
        when (result) {
            is MyResultV2.Ok -> _settings.value = result.value
            is MyResultV2.Err -> _showSystemError setValueAndNull SystemErrors.Toast(result.error.error?.message)
            // A missing connection on load leaves settings null, so no switch is set from the
            // backend.
            MyResultV2.NoInternet -> _showSnackbar setValueAndNull "ERROR_NETWORK"
        }
    }

    /**
     * Sends the whole body the screen built, so the backend gets all six values even if only one
     * changed.
     */
    fun saveSettings(settings: BodyUpdateNotificationsSettings) = viewModelScope.launch {
        _showLoading.value = true
        val result = updateSettingsUseCase(settings)
        _showLoading.value = false
        when (result) {
            is MyResultV2.Ok -> {
                // Stored only on Ok, so after rotation the switches show what was saved; a failed
                // save leaves the previous value here.
                _settings.value = settings
                _showSnackbar setValueAndNull "UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY"
            }
            is MyResultV2.Err -> _showSystemError setValueAndNull SystemErrors.Toast(result.error.error?.message)
            MyResultV2.NoInternet -> _showSnackbar setValueAndNull "ERROR_NETWORK"
        }
    }
}
