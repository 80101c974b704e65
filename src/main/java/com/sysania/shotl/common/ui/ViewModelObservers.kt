package com.sysania.shotl.common.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.utils.hide
import com.sysania.utils.show
import kotlinx.coroutines.launch

/**
 * While the screen is started: the view model's navigation goes to processNavigation, its system
 * errors show as toasts and, when given, its loading as the progress view.
 */
fun BaseActivityV2.observeBaseViewModel(viewModel: BaseViewModel, progress: (() -> View?)? = null) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.navigation.collect { processNavigation(it) } }
            launch { viewModel.showSystemError.collect { error -> (error as? SystemErrors.Toast)?.let { showToast(it.messageText) } } }
            if (progress != null) launch {
                viewModel.showLoading.collect { loading -> progress()?.let { if (loading) it.show() else it.hide() } }
            }
        }
    }
}
