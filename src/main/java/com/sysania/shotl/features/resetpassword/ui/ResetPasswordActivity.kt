/*
 * Passes the phone number and the validation token extras to the view model, with an empty string
 * for either when missing. Accept sends both password fields exactly as typed to resetPassword.
 * The toolbar's up arrow finishes the screen. Loading and form errors are shown through
 * observeFormViewModel.
 */
package com.sysania.shotl.features.resetpassword.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeFormViewModel
import com.sysania.shotl.databinding.ActivityResetPasswordBinding
import com.sysania.shotl.features.forgotpassword.ui.ForgotPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The new password for the number of extra "phoneNumberParam", with the checked code's token. */
class ResetPasswordActivity : BaseActivityV2() {

    private lateinit var binding: ActivityResetPasswordBinding
    private val viewModel: ResetPasswordViewModel by viewModel {
        parametersOf(
            intent.getStringExtra("phoneNumberParam").orEmpty(),
            intent.getStringExtra(ForgotPasswordViewModel.VALIDATION_TOKEN_PARAM).orEmpty(),
        )
    }

    override fun observeNavigation() = observeFormViewModel(viewModel) { binding.includedProgressBar.progressBar }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        binding.run {
            setSupportActionBar(toolbar)
            // An empty title leaves only the up arrow in the toolbar.
            setTitle("")
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener { finish() }
            btnAccept.setOnClickListener {
                // No trimming here, so spaces count as part of the password in the comparison that
                // follows.
                viewModel.resetPassword(etPassword1.text.toString(), etPassword2.text.toString())
            }
        }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ResetPasswordActivity::class.java)
    }
}
