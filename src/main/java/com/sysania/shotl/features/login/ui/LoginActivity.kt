/*
 * Displays the password form and hands every action to LoginViewModel, which is built with the
 * number from the PHONE_NUMBER extra. Progress and navigation come from observeBaseViewModel,
 * wired up in observeNavigation. The only error handled here is NewVersionAvailable, which opens a
 * dialog whose buttons call back into the view model.
 */
package com.sysania.shotl.features.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.ActivityLoginBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The password of the number given on the launch screen ("phoneNumberParam"): logs in and opens
 * the main map, or offers the store when a newer version is out; also forgot password, imprint
 * and the legal documents.
 */
class LoginActivity : BaseActivityV2() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Created lazily on first use. getCallingIntent adds no extra, so a caller must put
     * PHONE_NUMBER itself; otherwise the view model gets an empty string.
     */
    private val viewModel: LoginViewModel by viewModel { parametersOf(intent.getStringExtra(PHONE_NUMBER).orEmpty()) }

    override fun observeNavigation() {
        // The progress-bar provider returns null until onCreate has set binding, so this can run
        // before the layout exists.
        observeBaseViewModel(viewModel) { if (::binding.isInitialized) binding.includedProgressBar.progressBar else null }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the screen is started, so the dialog does not open on a
                // stopped screen. Other UIError values are ignored here.
                viewModel.showError.collect { if (it == LoginViewModel.UIError.NewVersionAvailable) showNewVersionAvailable() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        // Without a lifecycle owner, the layout's bindings to the view model's observable values
        // would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        // Empty so the toolbar shows only the up arrow.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setListeners()
    }

    /** A newer version is out: update in the store, or go on to the main map. */
    private fun showNewVersionAvailable() {
        AlertDialog.Builder(this, R.style.myDialog)
            .setMessage(R.string.error_api_144)
            .setPositiveButton(R.string.go_to_google_play) { _, _ -> viewModel.goToGooglePlay() }
            .setNegativeButton(R.string.not_now) { _, _ -> viewModel.goToMain() }
            .show()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Null field text becomes an empty password; any check on it is left to the view model.
        binding.btnAccept.setOnClickListener { viewModel.login(binding.etPassword.text?.toString().orEmpty()) }
        binding.txtForgotPassword.setOnClickListener { viewModel.goToForgotPassword() }
        binding.txtImprint.setOnClickListener { viewModel.goToImprint() }
        binding.txtLegalDocuments.setOnClickListener { viewModel.goToLegalDocuments() }
    }

    companion object {
        const val PHONE_NUMBER = "phoneNumberParam"

        fun getCallingIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
