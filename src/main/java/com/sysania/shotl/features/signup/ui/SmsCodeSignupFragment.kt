/*
 * SMS-code step: CodeInput wraps the four code fields, and sending passes their code to the view
 * model, which checks it before any request. A new code can be asked for without leaving the
 * screen.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysania.shotl.common.ui.CodeInput
import com.sysania.shotl.databinding.SmscodeSignupFragmentBinding

/** The code sent by SMS to the number being signed up; a new one on request. */
class SmsCodeSignupFragment : SignupStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        SmscodeSignupFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = signupViewModel
            val codeInput = CodeInput(etInputCode1, etInputCode2, etInputCode3, etInputCode4)
            btnSendSmsCode.setOnClickListener { signupViewModel.sendCode(codeInput.code) }
            // Resends the phone without marking any step done.
            txtRequestNewCode.setOnClickListener { signupViewModel.sendNewCode() }
        }.screen()
}
