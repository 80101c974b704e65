/*
 * Builds the account-screen view models for Koin. Each block takes CloudUserDataSourceV2 from the
 * container and wraps single calls of it in useCase lambdas, so each view model receives narrow
 * suspend functions instead of the whole source. Next-screen Intents are built from the Android
 * context. Runtime values such as the phone number come from the parameters given at injection and
 * are destructured in the declared order.
 */
package com.sysania.utils.injection

import android.content.Intent
import com.sysania.data.datasource.cloud.CloudUserDataSourceV2
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.Login.BodyLoginClientDetails
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.resetpassword.ResetPasswordAuthorizeParams
import com.sysania.domain.entities.resetpassword.ResetPasswordCheckParams
import com.sysania.domain.entities.resetpassword.ResetPasswordConfirmParams
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.features.changepassword.ui.ChangePasswordViewModel
import com.sysania.shotl.features.forgotpassword.ui.ForgotPasswordViewModel
import com.sysania.shotl.features.launch.ui.LaunchActivity
import com.sysania.shotl.features.legal.ui.PrivacyPolicyActivity
import com.sysania.shotl.features.legal.ui.TermsAndConditionsActivity
import com.sysania.shotl.features.login.domain.LoginParams
import com.sysania.shotl.features.login.ui.LoginActivity
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import com.sysania.shotl.features.profile.ui.ProfileViewModel
import com.sysania.shotl.features.resetpassword.ui.ResetPasswordActivity
import com.sysania.shotl.features.resetpassword.ui.ResetPasswordViewModel
import com.sysania.shotl.features.signup.ui.SignupViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The account screens: forgot and reset password, sign up, profile and change password. */
val accountModule = module {
    // The phone number is the only injection parameter. A missing or wrongly typed parameter makes
    // resolution fail.
    viewModel { (phoneNumber: String) ->
        val cloud: CloudUserDataSourceV2 = get()
        // The reset-password Intent is built without extras here, so anything that screen needs
        // must be added before it is started.
        ForgotPasswordViewModel(
            phoneNumber,
            useCase { p: ResetPasswordAuthorizeParams -> cloud.resetPasswordAuthorize(p) },
            useCase { p: ResetPasswordCheckParams -> cloud.resetPasswordCheck(p) },
            Intent(androidContext(), ResetPasswordActivity::class.java),
        )
    }
    // The phone number comes first and the validation token second; the caller's parameters must
    // follow that order, since both are Strings and a swap would go unnoticed.
    viewModel { (phoneNumber: String, validationToken: String) ->
        val cloud: CloudUserDataSourceV2 = get()
        ResetPasswordViewModel(
            phoneNumber, validationToken,
            useCase { p: ResetPasswordConfirmParams -> cloud.resetPasswordConfirm(p) },
            Intent(androidContext(), LoginActivity::class.java),
        )
    }
    viewModel { (phoneNumber: String, countryCode: String) ->
        val cloud: CloudUserDataSourceV2 = get()
        // The login use case builds the same BodyLogin, with device client details, as the one
        // LoginViewModel gets, so signing up can log in with the same request. The single get()
        // resolves by the constructor parameter's type.
        SignupViewModel(
            phoneNumber, countryCode,
            useCase { _: Unit -> cloud.startSignupFlow() },
            useCase { p: SignupStepParams -> cloud.validateSignupStep(p) },
            useCase { p: SignupStepParams -> cloud.signup(p) },
            useCase { p: LoginParams -> cloud.login(BodyLogin(p.phoneNumber, p.password, BodyLoginClientDetails.fromDevice())) },
            get(),
            MapServiceActivity.getCallingIntent(androidContext()),
            Intent(androidContext(), TermsAndConditionsActivity::class.java),
            Intent(androidContext(), PrivacyPolicyActivity::class.java),
        )
    }
    viewModel {
        val cloud: CloudUserDataSourceV2 = get()
        // Only fullname, email and wheelchair are taken from the Profile for the update; other
        // profile fields are not sent.
        ProfileViewModel(
            get(),
            useCase { p: Profile -> cloud.updateProfile(p.fullname, p.email, p.wheelchair) },
            useCase { _: Unit -> cloud.logout() },
            useCase { _: Unit -> cloud.deleteAccount() },
            Intent(androidContext(), LaunchActivity::class.java),
        )
    }
    viewModel {
        val cloud: CloudUserDataSourceV2 = get()
        // The Pair's first element goes to changePassword as the old password and the second as
        // the new one.
        ChangePasswordViewModel(useCase { (old, new): Pair<String, String> -> cloud.changePassword(old, new) }, get())
    }
}
