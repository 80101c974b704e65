/*
 * Password step: both typed passwords must be equal, else the PASSWORDS_NOT_MATCH key shows in a
 * snackbar; only then is the first one sent.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.databinding.FragmentSignupPasswordBinding
import com.sysania.utils.Validations

class PasswordSignupFragment : SignupStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentSignupPasswordBinding.inflate(inflater, container, false).apply {
            btnSendDetail.setOnClickListener {
                // Not trimmed, unlike email and username, so spaces are part of the password.
                val password = etPassword1.text.toString()
                send(if (Validations.isEqual(password, etPassword2.text.toString())) null else "PASSWORDS_NOT_MATCH") {
                    SignupStepParams(password = password)
                }
            }
        }.screen()
}
