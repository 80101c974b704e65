package com.sysania.shotl.features.myrides.ui

import androidx.fragment.app.Fragment
import com.sysania.shotl.common.ui.BaseFragment

class CurrentRidesFragment : BaseFragment() {
    companion object {
        fun newInstance(): Fragment = CurrentRidesFragment()
    }
}
