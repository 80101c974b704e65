package com.sysania.shotl.features.profile.ui

import androidx.lifecycle.MutableLiveData
import com.sysania.domain.entities.Profile
import com.sysania.shotl.common.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProfileViewModel : BaseViewModel() {
    private val _editable = MutableStateFlow(false)
    val editable: StateFlow<Boolean> = _editable

    val profileData = MutableLiveData<Profile>()
}
