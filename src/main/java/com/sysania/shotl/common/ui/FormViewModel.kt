package com.sysania.shotl.common.ui

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A view model of a form sent to the API. Its errors (error keys or the server's messages) wait in
 * order until the screen shows them, so none is lost to a quick reset.
 */
abstract class FormViewModel : BaseViewModel() {
    private val _showError = Channel<String?>(Channel.UNLIMITED)
    val showError: Flow<String?> = _showError.receiveAsFlow()

    protected fun showError(message: String?) {
        _showError.trySend(message)
    }

    /** Makes [call] with the loading shown; its value goes to [onOk], an error becomes the message shown. */
    protected fun <T> request(call: suspend () -> MyResultV2<T, ApiError>, onOk: (T) -> Unit) = viewModelScope.launch {
        _showLoading.value = true
        val result = call()
        _showLoading.value = false
        when (result) {
            is MyResultV2.Ok -> onOk(result.value)
            is MyResultV2.Err -> showError(result.error.error?.message)
            MyResultV2.NoInternet -> showError("ERROR_NETWORK")
        }
    }
}

/** observeBaseViewModel, plus the form's errors as snackbars. */
fun BaseActivityV2.observeFormViewModel(viewModel: FormViewModel, progress: () -> View?) {
    observeBaseViewModel(viewModel, progress)
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.showError.collect { showSnackbar(it) } }
    }
}

/** The digits typed in one-digit boxes; a typed digit moves the focus to the next box. */
class CodeInput(private vararg val boxes: EditText) {
    init {
        boxes.toList().zipWithNext { box, next -> box.doAfterTextChanged { if (it?.length == 1) next.requestFocus() } }
    }

    val code: String get() = boxes.joinToString("") { it.text.toString().trim() }
}
