/*
 * Username step: the typed name, trimmed, must not be empty, else INVALID_FIELD shows; the trimmed
 * name is sent.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.databinding.FragmentUsernameSignupBinding
import com.sysania.utils.Validations

class UsernameSignupFragment : SignupStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentUsernameSignupBinding.inflate(inflater, container, false).apply {
            viewModel = signupViewModel
            btnSendDetail.setOnClickListener {
                // Trimming first turns a name of only spaces into an empty string before the
                // check.
                val name = etUsername.text.toString().trim()
                send(if (Validations.isEmpty(name)) "INVALID_FIELD" else null) { SignupStepParams(username = name) }
            }
        }.screen()
}
