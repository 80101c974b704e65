/*
 * Builds the code form for the password reset and wires its buttons to ForgotPasswordViewModel,
 * which gets the phone number as its Koin parameter. CodeInput joins the four digit fields.
 * Confirm sends the joined code for checking, and the link asks for a new SMS. Navigation and
 * errors come through observeFormViewModel.
 */
package com.sysania.shotl.features.forgotpassword.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.CodeInput
import com.sysania.shotl.common.ui.observeFormViewModel
import com.sysania.shotl.databinding.ActivityForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The code sent by SMS to the number of extra "phoneNumberParam", typed to reset the password. */
class ForgotPasswordActivity : BaseActivityV2() {

    private lateinit var binding: ActivityForgotPasswordBinding
    private val viewModel: ForgotPasswordViewModel by viewModel {
        // A missing extra becomes an empty number. getCallingIntent does not add this extra, so
        // callers must put it themselves.
        parametersOf(intent.getStringExtra("phoneNumberParam").orEmpty())
    }

    override fun observeNavigation() = observeFormViewModel(viewModel) { binding.includedProgressBar.progressBar }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        view = binding.root
        setContentView(view)
        binding.run {
            setSupportActionBar(toolbar)
            setTitle("")
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener { finish() }
        }
        // The four fields are given in order, and the code is read only when the button is
        // clicked.
        val codeInput = binding.run { CodeInput(etInputCode1, etInputCode2, etInputCode3, etInputCode4) }
        binding.btnSendSmsCode.setOnClickListener { viewModel.checkCode(codeInput.code) }
        binding.txtRequestNewCode.setOnClickListener { viewModel.sendNewCode() }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ForgotPasswordActivity::class.java)
    }
}
