/*
 * Terms step: both the terms and the privacy policy must be checked, else INVALID_FIELD shows.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.databinding.FragmentTermsConditionsSignupBinding

class TermsConditionsSignupFragment : SignupStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentTermsConditionsSignupBinding.inflate(inflater, container, false).apply {
            viewModel = signupViewModel
            btnSendDetail.setOnClickListener {
                // The params are empty: the request, which still carries the token, is the whole
                // step.
                send(if (chTermsConditions.isChecked && chPrivacyPolicy.isChecked) null else "INVALID_FIELD") { SignupStepParams() }
            }
        }.screen()
}
