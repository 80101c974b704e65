package com.sysania.shotl.features.contact.ui

import androidx.lifecycle.MutableLiveData
import com.sysania.domain.entities.ContactInfoArea
import com.sysania.shotl.common.ui.BaseViewModel

class ContactInfoViewModel : BaseViewModel() {
    val contactInfoData = MutableLiveData<ContactInfoArea>()
}
