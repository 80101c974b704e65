/*
 * Collects the country code from the picker and the typed number and sends both to
 * LaunchViewModel. When checkCaptcha emits true, CaptchaStep.verify runs first, and its callback
 * goes on to signup. The environment panel sets the backend: a radio button picks a preset, and
 * the local option also takes a typed address. Each change is applied at once.
 */
package com.sysania.shotl.features.launch.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.sysania.shotl.common.formatPhoneNumber
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.ActivityLaunchBinding
import com.sysania.shotl.features.loading.domain.ReloadEnvironmentsUrlUseCase
import com.sysania.stubs.captcha.CaptchaStep
import com.sysania.utils.Environments
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The phone-number screen of a user without a session: the country code and the number lead to
 * login or signup (through the captcha step when the settings ask for it). A long press on the
 * title shows the hidden environment switcher.
 */
class LaunchActivity : BaseActivityV2() {

    private lateinit var binding: ActivityLaunchBinding
    private val viewModel: LaunchViewModel by viewModel()

    override fun observeNavigation() {
        // Guards against being asked for the progress bar before onCreate assigns the binding; it
        // returns null until then.
        observeBaseViewModel(viewModel) { if (::binding.isInitialized) binding.includedProgressBar.progressBar else null }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        title = ""
        setListeners()
        setEnvironmentSwitcher()
        // Only true starts the captcha; after verification the number and code are read again from
        // the fields.
        viewModel.checkCaptcha.observe(this) { check ->
            if (check) CaptchaStep.verify(this) { viewModel.goToSignupScreen(phoneNumber(), countryCode()) }
        }
    }

    private fun countryCode(): String = binding.ccp.selectedCountryCodeWithPlus

    /**
     * For example, +1 and 5550100 are joined into "+15550100" before formatPhoneNumber runs.
     */
    private fun phoneNumber(): String = (countryCode() + binding.etPhone.text).formatPhoneNumber()

    private fun setListeners() {
        // An empty number is refused: continuing needs at least one digit.
        binding.btnAccept.isEnabled = false
        // Runs on each change; text made only of letters or symbols keeps the button disabled.
        binding.etPhone.doAfterTextChanged { binding.btnAccept.isEnabled = it?.any(Char::isDigit) == true }
        binding.btnAccept.setOnClickListener { viewModel.sendPhone(phoneNumber(), countryCode()) }
        binding.txtLegalDocuments.setOnClickListener { viewModel.goToLegalDocuments() }
    }

    private fun setEnvironmentSwitcher() = binding.includedLayoutEnvironment.run {
        // Toggles the panel and returns true, so the long press is consumed.
        binding.txtTitle.setOnLongClickListener {
            root.isVisible = !root.isVisible
            true
        }
        etUrlEnvironment.setText(viewModel.getUrlLocal())
        // The stored environment name selects a radio button; any unknown value selects rbPro.
        when (viewModel.getEnvironment()) {
            Environments.APIV2.STAGING.name -> rbStaging
            Environments.APIV2.SANDBOX.name -> rbSandbox
            ReloadEnvironmentsUrlUseCase.LOCAL -> rbLocal
            else -> rbPro
        }.isChecked = true
        // The listener is attached after the initial check, so restoring the saved choice does not
        // apply it again.
        rgEnvironments.setOnCheckedChangeListener { _, _ -> applyEnvironment() }
        // A typed address is applied only while the local option is selected; it is attached after
        // setText for the same reason as above.
        etUrlEnvironment.doAfterTextChanged { if (rbLocal.isChecked) applyEnvironment() }
    }

    private fun applyEnvironment() = binding.includedLayoutEnvironment.run {
        val address = etUrlEnvironment.text?.toString().orEmpty()
        when {
            rbPro.isChecked -> viewModel.setUrlEnvironmentPRO()
            rbStaging.isChecked -> viewModel.setUrlEnvironmentSTAGING()
            rbSandbox.isChecked -> viewModel.setUrlEnvironmentSANDBOX()
            // Local with a blank address changes nothing, so the previous environment stays.
            rbLocal.isChecked && address.isNotBlank() -> viewModel.setUrlEnvironmentLOCAL(address)
        }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, LaunchActivity::class.java)
    }
}
