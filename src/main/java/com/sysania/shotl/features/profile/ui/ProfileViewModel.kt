/*
 * Holds the profile screen's state: profileData starts from the stored profile, and editable
 * starts false until edit turns it on. save checks the trimmed email, copies the form values onto
 * a freshly read stored profile and hands the update to request. The block passed to request is
 * the only place the local store, profileData and the editable flag change. logout and
 * deleteAccount raise the loading flag around their use case and, in the cases each one allows,
 * call leave, which deletes the stored user and starts the launch intent in a cleared task.
 */
package com.sysania.shotl.features.profile.ui

import android.content.Intent
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Profile
import com.sysania.shotl.common.ui.FormViewModel
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The stored profile, edited and saved to the API (the stored one follows); logging out or deleting
 * the account forgets the stored user and goes back to the phone-number screen.
 */
class ProfileViewModel(
    private val localUserDataSourceV2: LocalUserDataSourceV2,
    private val updateProfileUseCase: UseCaseSuspend<Profile, MyResultV2<Unit, ApiError>>,
    private val logoutUseCase: UseCaseSuspend<Unit, MyResultV2<Unit, ApiError>>,
    private val deleteAccountUseCase: UseCaseSuspend<Unit, MyResultV2<Unit, ApiError>>,
    private val launchActivityIntent: Intent,
) : FormViewModel() {
    /**
     * Private and mutable here, so the screen can only read editing through editable.
     */
    private val _editable = MutableStateFlow(false)
    val editable: StateFlow<Boolean> = _editable

    /**
     * Read once when the view model is created; with no stored profile the screen shows an empty
     * Profile rather than null.
     */
    val profileData = MutableLiveData(localUserDataSourceV2.getProfile() ?: Profile())

    fun edit() {
        _editable.value = true
    }

    /**
     * Fields not on this form go along unchanged, because the stored profile is the starting
     * point.
     */
    fun save(fullname: String, email: String, wheelchair: Boolean) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) return showError("EMAIL_NOT_VALID")
        // The stored profile is read again here rather than taken from profileData.
        val profile = (localUserDataSourceV2.getProfile() ?: Profile()).also {
            it.fullname = fullname.trim()
            it.email = email.trim()
            it.wheelchair = wheelchair
        }
        request({ updateProfileUseCase(profile) }) {
            // The same object that was sent is stored and published, so local data and the screen
            // match what the API received.
            localUserDataSourceV2.storeProfile(profile)
            profileData.value = profile
            // Editing is switched off only here, so the form stays editable while the request has
            // not reached this block.
            _editable.value = false
        }
    }

    /** A session the server no longer knows is forgotten as well; only no connection keeps the user here. */
    fun logout() = viewModelScope.launch {
        _showLoading.value = true
        val result = logoutUseCase(Unit)
        _showLoading.value = false
        if (result is MyResultV2.NoInternet) showError("ERROR_NETWORK") else leave()
    }

    fun deleteAccount() = viewModelScope.launch {
        _showLoading.value = true
        val result = deleteAccountUseCase(Unit)
        _showLoading.value = false
        // Unlike logout, every result other than Ok stays on the screen with DELETE_ACCOUNT_ERROR,
        // no connection included.
        if (result is MyResultV2.Ok) leave() else showError("DELETE_ACCOUNT_ERROR")
    }

    private fun leave() {
        localUserDataSourceV2.deleteUser()
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back cannot return to
        // screens of the user just deleted.
        intentTo(launchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
