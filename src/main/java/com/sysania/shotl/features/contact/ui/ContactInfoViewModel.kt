/*
 * Loads the contact info areas for a location through the injected use case. The list is kept in
 * areas, and the one chosen area is published in contactInfoData. getContactInfo has to run before
 * selectArea, because selectArea picks by index from the stored list. The loading flag is raised
 * around the request, and failures are turned into toast errors.
 */
package com.sysania.shotl.features.contact.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.ContactInfoArea
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.SystemErrors
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setValueAndNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The contact info of the areas at the user's location; the first one is shown until another is chosen. */
class ContactInfoViewModel(
    private val getContactInfoUseCase: UseCaseSuspend<ShotlLocation?, MyResultV2<List<ContactInfoArea>, ApiError>>,
) : BaseViewModel() {
    /**
     * Keeps its previous value when a load returns an empty list; nothing here clears it.
     */
    val contactInfoData = MutableLiveData<ContactInfoArea>()

    private val _areas = MutableStateFlow<List<ContactInfoArea>>(emptyList())
    val areas: StateFlow<List<ContactInfoArea>> = _areas

    fun getContactInfo(location: ShotlLocation?) = viewModelScope.launch {
        _showLoading.value = true
        val result = getContactInfoUseCase(location)
        _showLoading.value = false
        // An Err whose error has no message sends a null toast text; NoInternet sends the
        // ERROR_NETWORK key.
        when (result) {
            is MyResultV2.Ok -> {
                _areas.value = result.value
                result.value.firstOrNull()?.let { contactInfoData.value = it }
            }
            is MyResultV2.Err -> _showSystemError setValueAndNull SystemErrors.Toast(result.error.error?.message)
            MyResultV2.NoInternet -> _showSystemError setValueAndNull SystemErrors.Toast("ERROR_NETWORK")
        }
    }

    fun selectArea(position: Int) {
        // An index outside the list is ignored: with 2 areas, position 5 does nothing. Choosing
        // the area already shown does not set the value again, so observers fire only when the
        // area actually changes.
        _areas.value.getOrNull(position)?.let { if (it != contactInfoData.value) contactInfoData.value = it }
    }
}
