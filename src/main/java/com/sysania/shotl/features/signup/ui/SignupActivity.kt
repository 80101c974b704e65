/*
 * Hosts the signup steps and follows the view model, which it builds and shares with them. While
 * started, it collects the step progress into the step bar and each next screen into the
 * container.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeFormViewModel
import com.sysania.shotl.databinding.SignupActivityBinding
import com.sysania.shotl.features.signup.domain.SignupView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Signs up the number of extras "phoneNumberParam"/"countryCodeParam": the SMS-code step, then the
 * details steps inside DetailsSignupFragment; the step bar shows how far the user is.
 */
class SignupActivity : BaseActivityV2() {
    val viewModel: SignupViewModel by viewModel {
        // A missing extra becomes an empty string. Step fragments reach this same instance by
        // casting their activity.
        parametersOf(intent.getStringExtra("phoneNumberParam").orEmpty(), intent.getStringExtra("countryCodeParam").orEmpty())
    }
    private lateinit var binding: SignupActivityBinding

    /**
     * There is no activity-level loading view; each step fragment shows its own progress bar.
     */
    override fun observeNavigation() = observeFormViewModel(viewModel) { null }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignupActivityBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Up leaves signup at once, with no confirmation.
        binding.toolbar.setNavigationOnClickListener { finish() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.stepProgress.collect { binding.stepBar.progress = it } }
                launch {
                    viewModel.detailScreen.collect {
                        // Only SMS_CODE gets its own fragment; every other step goes to the
                        // details host.
                        show(if (it == SignupView.SMS_CODE) SmsCodeSignupFragment() else DetailsSignupFragment())
                    }
                }
            }
        }
    }

    /** The details host stays while its steps change inside it. */
    private fun show(screen: Fragment) {
        // Only a different class replaces the fragment. Since detailScreen replays its last
        // screen, a recreated activity gets the same step again and keeps the fragment the manager
        // restored.
        if (supportFragmentManager.findFragmentById(R.id.signup_container)?.javaClass != screen.javaClass) {
            supportFragmentManager.beginTransaction().replace(R.id.signup_container, screen).commit()
        }
    }
}
