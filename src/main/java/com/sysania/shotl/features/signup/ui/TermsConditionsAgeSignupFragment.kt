package com.sysania.shotl.features.signup.ui

import com.sysania.shotl.common.ui.BaseFragment

class TermsConditionsAgeSignupFragment : BaseFragment()
