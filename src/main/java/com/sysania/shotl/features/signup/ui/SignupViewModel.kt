/*
 * Drives the signup as a chain of requests. init gets a token and sends the phone. Each answer
 * lists the steps the server still wants, and the first one not yet done becomes the next screen.
 * Steps send only their own fields, while accepted fields are merged into details, which the final
 * signup sends whole.
 */
package com.sysania.shotl.features.signup.ui

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.login.MyLoginInfo
import com.sysania.domain.entities.login.toUser
import com.sysania.domain.entities.signup.SignupStepInfo
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.common.ui.FormViewModel
import com.sysania.shotl.features.forgotpassword.ui.ForgotPasswordViewModel.Companion.CODE_LENGTH
import com.sysania.shotl.features.login.domain.LoginParams
import com.sysania.shotl.features.signup.domain.SignupView
import com.sysania.utils.Validations
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Signs up [phoneNumber]: opens a validation, verifies the number with the code sent by SMS, then
 * sends each step the server still lists (PATCH of the validation) until none is left; then creates
 * the passenger, logs in as the login screen does and opens the main map.
 */
class SignupViewModel(
    val phoneNumber: String,
    val countryCode: String,
    private val startSignupUseCase: UseCaseSuspend<Unit, MyResultV2<String, ApiError>>,
    private val validateSignupStepUseCase: UseCaseSuspend<SignupStepParams, MyResultV2<SignupStepInfo, ApiError>>,
    private val signupUseCase: UseCaseSuspend<SignupStepParams, MyResultV2<Unit, ApiError>>,
    private val loginUseCase: UseCaseSuspend<LoginParams, MyResultV2<MyLoginInfo, ApiError>>,
    private val localUserDataSourceV2: LocalUserDataSourceV2,
    private val mapServiceActivityIntent: Intent,
    private val termsAndConditionsActivityIntent: Intent,
    private val privacyPolicyActivityIntent: Intent,
) : FormViewModel() {
    /**
     * Replays the last screen to a new collector, so a recreated activity shows the current step
     * again.
     */
    private val _detailScreen = MutableSharedFlow<SignupView>(replay = 1)
    val detailScreen: Flow<SignupView> = _detailScreen

    /** Percent of the steps done, the SMS code included. */
    private val _stepProgress = MutableStateFlow(0)
    /**
     * Example: after the SMS code, with EMAIL, PASSWORD and TERMS_CONDITIONS still listed,
     * progress is 100 * 1 / 4 = 25.
     */
    val stepProgress: StateFlow<Int> = _stepProgress

    /**
     * Starting values: id number and date of birth hidden, wheelchair asked; this class never
     * changes them.
     */
    val visibilityIdNumber: LiveData<Boolean> = MutableLiveData(false)
    val visibilityDateBirth: LiveData<Boolean> = MutableLiveData(false)
    val visibilityWheelchair: LiveData<Boolean> = MutableLiveData(true)
    var minAge: Int = 0
        private set

    /** What the steps gave so far, sent again with the signup. */
    private var details = SignupStepParams(phoneNumber = phoneNumber, countryCode = countryCode)
    private var current = SignupView.PHONE
    /**
     * The server's list is filtered by this set, so a step it still lists after acceptance is not
     * asked again.
     */
    private val done = mutableSetOf<SignupView>()

    init {
        request({ startSignupUseCase(Unit) }) { token ->
            details = details.copy(tokenId = token)
            send(SignupStepParams(phoneNumber = phoneNumber, countryCode = countryCode))
        }
    }

    /**
     * With completes = false, the step on screen is not marked done and nothing is merged, so the
     * SMS screen stays unless the answer lists a different step first.
     */
    fun sendNewCode() = send(SignupStepParams(phoneNumber = phoneNumber, countryCode = countryCode), completes = false)

    fun sendCode(code: String) {
        // Checked locally first, so a wrong length or a non-digit shows INVALID_FIELD without a
        // request.
        if (!Validations.hasExactlyXcharacters(CODE_LENGTH, code) || !Validations.hasOnlyNumbers(code)) {
            return showError("INVALID_FIELD")
        }
        send(SignupStepParams(smsCode = code))
    }

    /** Sends the current step's fields; the next screen is the first step the server still lists. */
    fun sendStep(step: SignupStepParams) = send(step)

    private fun send(step: SignupStepParams, completes: Boolean = true) {
        request({ validateSignupStepUseCase(step.copy(tokenId = details.tokenId)) }) { info ->
            minAge = info.minAge ?: minAge
            if (completes) {
                // Marked done and merged only inside the answer's handling, so a request that
                // never reaches this block changes neither.
                done += current
                details = details.with(step)
            }
            // A step the server keeps no field of (terms, location) counts as done once sent.
            val left = info.views.orEmpty().mapNotNull { name -> SignupView.values().find { it.name == name } }
                .filter { it !in done }
            // Server names matching no SignupView are dropped. PHONE is left out of the count
            // because init sends it without a screen.
            val stepsDone = (done - SignupView.PHONE).size
            // maxOf(1, …) keeps the divisor above zero when nothing is done and nothing is left,
            // as when the first answer lists no step; progress is then 0 and signup starts at
            // once.
            _stepProgress.value = 100 * stepsDone / maxOf(1, stepsDone + left.size)
            // An empty list ends the steps: progress was just set to 100 (or 0 with no steps) and
            // the account is created.
            val next = left.firstOrNull() ?: return@request signup()
            // No new emission when the answer keeps the same step, as after a new code, so the
            // screen is not rebuilt.
            if (next != current) {
                current = next
                viewModelScope.launch { _detailScreen.emit(next) }
            }
        }
    }

    private fun signup() {
        // Read before the request, so login uses the same password the signup sent; empty if no
        // step gave one.
        val password = details.password.orEmpty()
        request({ signupUseCase(details) }) {
            request({ loginUseCase(LoginParams(phoneNumber, password)) }) { loginInfo ->
                loginInfo.session?.let { localUserDataSourceV2.storeUserSession(it) }
                localUserDataSourceV2.storeUser(phoneNumber, password, loginInfo.toUser())
                // Clearing the task leaves the map as the only screen, so back cannot return to
                // signup.
                intentTo(mapServiceActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }

    /**
     * Later steps win field by field, and a null field keeps the earlier value. Phone, country,
     * token and SMS code are not merged.
     */
    private fun SignupStepParams.with(step: SignupStepParams) = copy(
        password = step.password ?: password,
        email = step.email ?: email,
        username = step.username ?: username,
        location = step.location ?: location,
        wheelchair = step.wheelchair ?: wheelchair,
        ageVerified = step.ageVerified ?: ageVerified,
    )

    fun goToTermsAndConditions() = intentTo(termsAndConditionsActivityIntent)

    fun goToPrivacyPolicy() = intentTo(privacyPolicyActivityIntent)
}
