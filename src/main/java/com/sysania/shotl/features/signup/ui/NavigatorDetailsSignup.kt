/*
 * Lets a host be told which step fragment to show next.
 */
package com.sysania.shotl.features.signup.ui

import androidx.fragment.app.Fragment

interface NavigatorDetailsSignup {
    fun navigate(screen: Fragment)
}
