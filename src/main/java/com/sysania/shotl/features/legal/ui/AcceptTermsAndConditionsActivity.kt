/*
 * Loads the terms document for the current location into a web view and ties the accept button to
 * the checkbox. Accepting runs in a coroutine. While the use case posts the acceptance, the button
 * is locked and the progress bar is shown. Then the screen closes on success, shows the server's
 * error message on an error, or leaves for the error screen when there is no connection.
 */
package com.sysania.shotl.features.legal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.urlLegalDoc
import com.sysania.shotl.databinding.ActivityAcceptTermsAndConditionsBinding
import com.sysania.usecases.termsandconditions.CheckNewTermsAndConditionsUseCase
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.hide
import com.sysania.utils.show
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The terms to accept: saving is enabled once the checkbox is ticked, sends the acceptance to the
 * server and closes the screen.
 */
class AcceptTermsAndConditionsActivity : BaseActivityV2() {

    private lateinit var binding: ActivityAcceptTermsAndConditionsBinding
    private val checkNewTermsAndConditionsUseCase: CheckNewTermsAndConditionsUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAcceptTermsAndConditionsBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.terms_and_conditions)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The URL is built from DOC_TERMS and the singleton's current location, the same way
        // LegalDocActivity builds it. For the same location it therefore opens the same URL as
        // TermsAndConditionsActivity.
        binding.webview.loadUrl(urlLegalDoc(DOC_TERMS, Singleton.instance.currentLocation))
        // Starts disabled because the checkbox starts unticked and its listener only reacts to
        // changes.
        binding.btnAccept.isEnabled = false
        binding.checkboxTerms.setOnCheckedChangeListener { _, checked -> binding.btnAccept.isEnabled = checked }
        binding.btnAccept.setOnClickListener { acceptTerms() }
    }

    private fun acceptTerms() = lifecycleScope.launch {
        binding.btnAccept.isEnabled = false
        binding.includedProgressBar.progressBar.show()
        val result = checkNewTermsAndConditionsUseCase.acceptTerms()
        binding.includedProgressBar.progressBar.hide()
        // Restored from the checkbox rather than set to true. After an error or no-connection
        // result, the user can retry only while the box is still ticked.
        binding.btnAccept.isEnabled = binding.checkboxTerms.isChecked
        when (result) {
            is MyResultV2.Ok -> finish()
            is MyResultV2.Err -> showToast(result.error.error?.message)
            is MyResultV2.NoInternet -> goToError()
        }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, AcceptTermsAndConditionsActivity::class.java)
    }
}
