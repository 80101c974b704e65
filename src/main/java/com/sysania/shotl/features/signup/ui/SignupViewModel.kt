package com.sysania.shotl.features.signup.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.features.signup.domain.SignupView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SignupViewModel(val phoneNumber: String, val countryCode: String) : BaseViewModel() {
    private val _detailScreen = MutableSharedFlow<SignupView>(replay = 1)
    val detailScreen: Flow<SignupView> = _detailScreen

    val visibilityIdNumber: LiveData<Boolean> = MutableLiveData(false)
    val visibilityDateBirth: LiveData<Boolean> = MutableLiveData(false)
    val visibilityWheelchair: LiveData<Boolean> = MutableLiveData(false)
    val minAge: Int = 0

    fun goToTermsAndConditions() {}

    fun goToPrivacyPolicy() {}
}
