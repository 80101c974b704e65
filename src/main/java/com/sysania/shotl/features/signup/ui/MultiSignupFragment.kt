/*
 * Multi step: binds the signup view model to the layout and sends the wheelchair checkbox with no
 * local check.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.databinding.FragmentMultiSignupBinding

/** Other details; the view model says which of them are asked. */
class MultiSignupFragment : SignupStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentMultiSignupBinding.inflate(inflater, container, false).apply {
            viewModel = signupViewModel
            // isChecked gives true or false, never null, so each send replaces any earlier
            // wheelchair answer in the view model's details.
            btnSendDetail.setOnClickListener { send(null) { SignupStepParams(wheelchair = chWheelchair.isChecked) } }
        }.screen()
}
