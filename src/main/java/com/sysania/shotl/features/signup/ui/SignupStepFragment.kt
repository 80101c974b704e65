package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseFragment
import com.sysania.utils.hide
import com.sysania.utils.show
import kotlinx.coroutines.launch

/** One screen of the signup: the activity's view model, and its loading on the screen's progress bar. */
abstract class SignupStepFragment : BaseFragment() {
    val signupViewModel: SignupViewModel get() = (requireActivity() as SignupActivity).viewModel

    protected fun ViewDataBinding.screen(): View {
        lifecycleOwner = viewLifecycleOwner
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The include's id names the progress bar it includes.
        val progress = view.findViewById<View>(R.id.included_progress_bar) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                signupViewModel.showLoading.collect { if (it) progress.show() else progress.hide() }
            }
        }
    }

    /** Shows the [error] key found in the typed step, or else sends the step. */
    protected fun send(error: String?, step: () -> SignupStepParams) {
        if (error != null) showSnackbar(requireView(), error) else signupViewModel.sendStep(step())
    }
}
