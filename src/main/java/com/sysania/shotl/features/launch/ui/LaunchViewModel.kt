/*
 * Drives the phone-number step of the launch screen: sendPhone checks whether a passenger exists
 * for the formatted number and sends the user to login, captcha, signup or the error screen
 * depending on the result. The remaining methods forward environment selection and queries to
 * ReloadEnvironmentsUrlUseCase, or navigate to legal documents. Navigation reuses the injected
 * Intent instances, so extras written by one call stay on the same Intent for the next. Loading
 * and captcha state are exposed as LiveData that the view observes.
 */
package com.sysania.shotl.features.launch.ui

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.ApiErrorTypes
import com.sysania.shotl.common.domain.IsCaptchaEnabledUseCase
import com.sysania.shotl.common.formatPhoneNumber
import com.sysania.shotl.common.navigation.Direction
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.SystemErrors
import com.sysania.shotl.features.loading.domain.ReloadEnvironmentsUrlUseCase
import com.sysania.utils.Flavor
import com.sysania.utils.FlavorManagement
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setValueAndNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LaunchViewModel(
    private val checkPassengerExistUseCase: UseCaseSuspend<String, MyResultV2<Unit, ApiError>>,
    private val reloadEnvironmentsUrlUseCase: ReloadEnvironmentsUrlUseCase,
    private val isCaptchaEnabledUseCase: IsCaptchaEnabledUseCase,
    private val errorActivityDirection: Direction,
    private val loginActivityIntent: Intent,
    private val signupActivityIntent: Intent,
    private val legalDocumentsActivityDirection: Direction,
) : BaseViewModel() {

    /**
     * Computed once at construction: true only for the CITYLINK flavor. The MutableStateFlow is
     * not kept, so the LiveData never changes afterwards.
     */
    val visibilitySubtitle: LiveData<Boolean> = MutableStateFlow(FlavorManagement.instance.isFlavor(Flavor.CITYLINK)).asLiveData()


    /**
     * Becomes true only when the number is not found and captcha is enabled. Ok and NoInternet
     * reset it to false, but other errors leave it as it was.
     */
    private val _checkCaptcha = MutableLiveData(false)
    val checkCaptcha: LiveData<Boolean> = _checkCaptcha

    /**
     * Loading is switched on before the coroutine starts, and every branch of the result switches
     * it off again. countryCode is used only on the signup path.
     */
    fun sendPhone(phoneNumber: String, countryCode: String) {
        _showLoading.value = true
        viewModelScope.launch {
            // Only the check receives the formatted number. The unformatted phoneNumber is what
            // gets passed on to the login and signup screens.
            when (val result = checkPassengerExistUseCase(phoneNumber.formatPhoneNumber())) {
                is MyResultV2.Ok -> {
                    _showLoading.value = false
                    _checkCaptcha.value = false
                    // putExtra on the shared injected Intent overwrites the value under this key,
                    // so repeated calls leave only the latest number on it.
                    loginActivityIntent.putExtra("phoneNumberParam", phoneNumber)
                    intentTo(loginActivityIntent)
                }
                is MyResultV2.Err -> {
                    val e = result.error
                    _showLoading.value = false
                    // Any error type other than NotFound shows a toast with the error's message,
                    // which may be null. NotFound leads towards signup instead.
                    if (e.errorType != ApiErrorTypes.NotFound) {
                        _showSystemError.setValueAndNull(SystemErrors.Toast(e.error?.message))
                    } else {
                        // With captcha enabled for the passenger app, the view is only signalled
                        // through checkCaptcha. No navigation happens here, and signup must be
                        // triggered separately through goToSignupScreen.
                        if (isCaptchaEnabledUseCase(FlavorManagement.instance.config.app.passengerApp)) {
                            _checkCaptcha.value = true
                        } else {
                            goToSignupScreen(phoneNumber, countryCode)
                        }

                    }
                }
                is MyResultV2.NoInternet -> {
                    _showLoading.value = false
                    _checkCaptcha.value = false
                    // The error screen is reached without changing any extras on the login or
                    // signup intents.
                    goTo(errorActivityDirection)
                }
            }
        }
    }

    /**
     * Public so signup can be reached both directly from sendPhone and by a caller after the
     * captcha signal. Both extras are overwritten on the shared Intent each time.
     */
    fun goToSignupScreen(phoneNumber: String, countryCode: String) {
        signupActivityIntent.putExtra("phoneNumberParam", phoneNumber)
        signupActivityIntent.putExtra("countryCodeParam", countryCode)
        intentTo(signupActivityIntent)
    }

    /**
     * Every environment method below only delegates to the use case and keeps no state in this
     * ViewModel.
     */
    fun reload() {
        reloadEnvironmentsUrlUseCase.reloadEnvironment()
    }

    fun setDefaultEnvironment() {
        reloadEnvironmentsUrlUseCase.setEnvironmentDefault()
    }

    fun setUrlEnvironmentSTAGING() {
        reloadEnvironmentsUrlUseCase.setEnvironmentSTAGING()
    }
    fun setUrlEnvironmentPRO() {
        reloadEnvironmentsUrlUseCase.setEnvironmentPRO()
    }

    fun setUrlEnvironmentSANDBOX() {
        reloadEnvironmentsUrlUseCase.setEnvironmentSANDBOX()
    }

    /**
     * Unlike the other setters, the local environment needs the ip supplied by the caller.
     */
    fun setUrlEnvironmentLOCAL(ip: String) {
        reloadEnvironmentsUrlUseCase.setEnvironmentLOCAL(ip)
    }

    fun getEnvironment(): String {
        return reloadEnvironmentsUrlUseCase.nameEnvironment
    }

    fun getUrlLocal(): String {
        return reloadEnvironmentsUrlUseCase.getUrlLocal()
    }

    fun goToLegalDocuments() {
        goTo(legalDocumentsActivityDirection)
    }
}
