/*
 * Drives the login screen: login sends the fixed phone number and the entered password to the
 * login use case, then branches on the Ok, Err or NoInternet result. On success it stores the
 * session and the user locally. It then asks the version-control use case whether to continue, and
 * either navigates to the map service or publishes a new-version error on showError. An API error
 * becomes a toast, and no connection navigates to the error screen. The other methods hand
 * directions or intents from navFromLogin to the base class's goTo and intentTo.
 */
package com.sysania.shotl.features.login.ui

import android.content.ActivityNotFoundException
import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.login.MyLoginInfo
import com.sysania.domain.entities.login.toUser
import com.sysania.shotl.common.domain.VersionControlParams
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.SystemErrors
import com.sysania.shotl.features.login.domain.LoginParams
import com.sysania.shotl.features.login.domain.NavFromLogin
import com.sysania.utils.InfoV2
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCase
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setNullAndValue
import com.sysania.utils.setValueAndNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    private val completePhoneNumber: String,
    private val loginUseCase: UseCaseSuspend<LoginParams, MyResultV2<MyLoginInfo, ApiError>>,
    private val storeUserSessionUseCase: UseCase<String, Unit>,
    private val localUserDataSourceV2: LocalUserDataSourceV2,
    private val versionControlUseCase: UseCase<VersionControlParams, Boolean>,
    private val info: InfoV2,
    private val navFromLogin: NavFromLogin
) : BaseViewModel() {

    /**
     * Error states the view reacts to; showError holds null until login emits one, and this class
     * only ever emits NewVersionAvailable.
     */
    sealed class UIError {
        object NewVersionAvailable : UIError()
        object NewVersionMandatory : UIError()
    }


    private val _showError: MutableStateFlow<UIError?> = MutableStateFlow(null)
    val showError: StateFlow<UIError?> get() = _showError

    /**
     * Returns the launched Job so the caller can wait for or cancel the login attempt.
     */
    fun login(password: String): Job = viewModelScope.launch {
        _showLoading.value = true
        loginUseCase.invoke(
            LoginParams(
                phoneNumber = completePhoneNumber,
                password = password
            )
        ).let { myResult ->
            when (myResult) {
                is MyResultV2.Ok -> {
                    val loginInfoEntity: MyLoginInfo = myResult.value
                    // Loading is cleared at the start of every result branch, so the spinner is
                    // off whatever the outcome.
                    _showLoading.value = false
                    // The session is stored only when the server returned one; a null session
                    // skips storage and login still continues.
                    loginInfoEntity.session?.let {
                        storeUserSessionUseCase.invoke(it)
                    }

                    // The phone number, the password and the mapped user are stored together on
                    // each successful login.
                    localUserDataSourceV2.storeUser(
                        completePhoneNumber = completePhoneNumber,
                        password = password,
                        user = loginInfoEntity.toUser(),
                    )

                    val versionCode = info.app.versionCode

                    // Without a reported update, the installed version code is passed on. For
                    // example, with installed version 42 and no update, versionAvailable is 42;
                    // with an update, the server's version is used instead.
                    val versionAvailable = if (loginInfoEntity.newVersionAvailable) {
                        loginInfoEntity.versionAvailable
                    } else {
                        versionCode
                    }

                    val proceedWithoutProblems =
                        versionControlUseCase.invoke(
                            VersionControlParams(
                                newVersionAvailable = loginInfoEntity.newVersionAvailable,
                                versionAvailable = versionAvailable
                            )
                        )

                    // A false answer from the version check keeps the user on this screen and
                    // emits NewVersionAvailable instead of navigating.
                    if (proceedWithoutProblems) {
                        goTo(navFromLogin.mapServiceActivityDirection)
                    } else {
                        _showError.setNullAndValue(UIError.NewVersionAvailable)
                    }

                }
                is MyResultV2.Err -> {
                    val apiError: ApiError = myResult.error
                    _showLoading.value = false
                    // The toast text comes from the nested error object and is null when the API
                    // error carries none.
                    _showSystemError setValueAndNull
                            SystemErrors.Toast(
                                messageText = apiError.error?.message
                            )

                }
                is MyResultV2.NoInternet -> {
                    _showLoading.value = false
                    // Losing the connection shows no toast; it leads straight to the error
                    // activity.
                    goTo(navFromLogin.errorActivityDirection)
                }
            }
        }
    }

    fun goToImprint() {
        goTo(navFromLogin.imprintActivityDirection)
    }

    fun goToLegalDocuments() {
        goTo(navFromLogin.legalDocumentsActivityDirection)
    }

    fun goToMain() {
        goTo(navFromLogin.mapServiceActivityDirection)
    }

    /**
     * Tries the store app intent first; if intentTo throws ActivityNotFoundException because
     * nothing handles it, it falls back to the web URL intent.
     */
    fun goToGooglePlay() {
        try {
            intentTo(navFromLogin.googlePlayMarketIntent)
        } catch (e: ActivityNotFoundException) {
            intentTo(navFromLogin.googlePlayUrlIntent)
        }
    }

    /**
     * The phone number is added under the key "phoneNumberParam" so the forgot-password screen can
     * read it.
     */
    fun goToForgotPassword() {
        navFromLogin.forgotPasswordActivityIntent
            .putExtra(
                "phoneNumberParam",
                completePhoneNumber
            )
        intentTo(navFromLogin.forgotPasswordActivityIntent)
    }
}
