package com.sysania.shotl.features.forgotpassword.ui

import com.sysania.shotl.common.ui.BaseViewModel

class ForgotPasswordViewModel(val phoneNumber: String) : BaseViewModel()
