package com.sysania.shotl.features.legal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityNewTermsAndConditionsBinding
import com.sysania.usecases.termsandconditions.CheckNewTermsAndConditionsUseCase
import org.koin.android.ext.android.inject

/**
 * Tells of new terms: "review" opens them to accept; "not now" (and back) only where the passenger
 * may accept them later, which puts the notice off until tomorrow.
 */
class NewTermsAndConditionsActivity : BaseActivityV2() {

    private val checkNewTermsAndConditionsUseCase: CheckNewTermsAndConditionsUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNewTermsAndConditionsBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        val canAcceptLater = checkNewTermsAndConditionsUseCase.canAcceptLater()
        binding.btnNotNow.isVisible = canAcceptLater
        binding.btnNotNow.setOnClickListener {
            checkNewTermsAndConditionsUseCase.acceptLater()
            finish()
        }
        binding.btnReviewTerms.setOnClickListener {
            goToAcceptTermsAndConditions()
            finish()
        }
        // Without "not now", back does not dismiss the notice either.
        onBackPressedDispatcher.addCallback(this, !canAcceptLater) { }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, NewTermsAndConditionsActivity::class.java)
    }
}
