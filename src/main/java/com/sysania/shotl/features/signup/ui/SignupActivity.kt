package com.sysania.shotl.features.signup.ui

import com.sysania.shotl.common.ui.BaseActivityV2
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignupActivity : BaseActivityV2() {
    val viewModel: SignupViewModel by viewModel()
}
