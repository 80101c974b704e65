package com.sysania.shotl.features.myrides.ui

import androidx.fragment.app.Fragment
import com.sysania.shotl.common.ui.BaseFragment

class HistoryRidesFragment : BaseFragment() {
    companion object {
        fun newInstance(): Fragment = HistoryRidesFragment()
    }
}
