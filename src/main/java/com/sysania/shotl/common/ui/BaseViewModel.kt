package com.sysania.shotl.common.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.sysania.shotl.common.navigation.Direction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

sealed class SystemErrors {
    class Toast(val messageText: String? = null) : SystemErrors()
}

sealed class NavigationEvent {
    class Forward(val direction: AppCompatActivity) : NavigationEvent()
    class ForwardWithDirections(val direction: Direction) : NavigationEvent()
    class ForwardWithIntent(val intent: Intent) : NavigationEvent()
}

/**
 * Loading, system errors and navigation for the screen that shows this view model. Navigation
 * events wait in order until the screen collects them, so none is lost while it is stopped.
 */
abstract class BaseViewModel : ViewModel() {
    protected val _showLoading = MutableStateFlow(false)
    val showLoading: StateFlow<Boolean> = _showLoading

    protected val _showSystemError = MutableStateFlow<SystemErrors?>(null)
    val showSystemError: StateFlow<SystemErrors?> = _showSystemError

    private val _navigation = Channel<NavigationEvent>(Channel.UNLIMITED)
    val navigation: Flow<NavigationEvent> = _navigation.receiveAsFlow()

    fun emitNavigation(event: NavigationEvent) {
        _navigation.trySend(event)
    }

    fun goTo(direction: Direction) = emitNavigation(NavigationEvent.ForwardWithDirections(direction))

    fun intentTo(intent: Intent) = emitNavigation(NavigationEvent.ForwardWithIntent(intent))
}
