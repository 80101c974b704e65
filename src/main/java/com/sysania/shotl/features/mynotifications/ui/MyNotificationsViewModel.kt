/*
 * Loads the notification list and marks single notifications read through two suspend use cases,
 * each call in its own viewModelScope coroutine. Each result is handled three ways: data goes into
 * a state flow, while an API error or a missing connection becomes a system toast.
 */
package com.sysania.shotl.features.mynotifications.ui

import androidx.lifecycle.viewModelScope
import com.sysania.data.datamanager.api.model.getnotifications.NotificationsDataParam
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.MyNotification
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.SystemErrors
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setValueAndNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The user's push notifications; one opened while unread is marked read at the backend. */
class MyNotificationsViewModel(
    private val getNotificationsUseCase: UseCaseSuspend<NotificationsDataParam, MyResultV2<List<MyNotification>, ApiError>>,
    private val markNotificationReadUseCase: UseCaseSuspend<String, MyResultV2<Unit, ApiError>>,
) : BaseViewModel() {

    /**
     * Null until the first successful load; a later failure leaves the last list in place.
     */
    private val _notifications = MutableStateFlow<List<MyNotification>?>(null)
    val notifications: StateFlow<List<MyNotification>?> = _notifications

    /** The id of the notification just marked read, as a one-shot event. */
    private val _markedRead = MutableStateFlow<String?>(null)
    val markedRead: StateFlow<String?> = _markedRead

    /**
     * Returns the Job so the activity can end the swipe spinner when the load completes.
     */
    fun getNotifications() = viewModelScope.launch {
        _showLoading.value = true
        val result = getNotificationsUseCase(NotificationsDataParam())
        _showLoading.value = false
        when (result) {
            is MyResultV2.Ok -> _notifications.value = result.value
            is MyResultV2.Err -> showError(result.error)
            MyResultV2.NoInternet -> _showSystemError setValueAndNull SystemErrors.Toast("ERROR_NETWORK")
        }
    }

    /**
     * No loading indicator here; the row's tag changes only after the backend answers Ok.
     */
    fun markNotificationRead(id: String) = viewModelScope.launch {
        when (val result = markNotificationReadUseCase(id)) {
            is MyResultV2.Ok -> _markedRead setValueAndNull id
            is MyResultV2.Err -> showError(result.error)
            MyResultV2.NoInternet -> _showSystemError setValueAndNull SystemErrors.Toast("ERROR_NETWORK")
        }
    }

    private fun showError(error: ApiError) {
        // The toast gets null when the error holds no nested error.
        _showSystemError setValueAndNull SystemErrors.Toast(error.error?.message)
    }
}
