/*
 * Terms-with-age step: terms, privacy policy and the age declaration must all be checked. The
 * first missing one gives the error key shown; otherwise the step is sent.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.databinding.FragmentTermsConditionsAgeBinding

/** The terms, the privacy policy and the declaration of being over the minimum age. */
class TermsConditionsAgeSignupFragment : SignupStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentTermsConditionsAgeBinding.inflate(inflater, container, false).apply {
            viewModel = signupViewModel
            btnSendDetail.setOnClickListener {
                val error = when {
                    // Order matters: with every box unchecked, the key is INVALID_FIELD, not
                    // AGE_NOT_ENOUGHT.
                    !chTermsConditions.isChecked || !chPrivacyPolicy.isChecked -> "INVALID_FIELD"
                    !chAgeVerified.isChecked -> "AGE_NOT_ENOUGHT"
                    else -> null
                }
                // ageVerified is always true here, since the step is only built once the box is
                // checked.
                send(error) { SignupStepParams(ageVerified = true) }
            }
        }.screen()
}
