/*
 * Email step: the typed email, trimmed, must match Android's email address pattern. Otherwise send
 * shows the EMAIL_NOT_VALID key in a snackbar and nothing is sent.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.util.Patterns
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.databinding.FragmentSignupEmailBinding

class EmailSignupFragment : SignupStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentSignupEmailBinding.inflate(inflater, container, false).apply {
            viewModel = signupViewModel
            btnSendDetail.setOnClickListener {
                val email = etEmail.text.toString().trim()
                // The step lambda runs only when there is no error, so only a matching email is
                // built.
                send(if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) null else "EMAIL_NOT_VALID") { SignupStepParams(email = email) }
            }
        }.screen()
}
