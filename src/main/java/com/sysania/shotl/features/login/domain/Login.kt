/*
 * Plain holders for the login flow: the phone number and password sent to log in, and the
 * directions and intents that login can navigate to.
 */
package com.sysania.shotl.features.login.domain

import android.content.Intent
import com.sysania.shotl.common.navigation.Direction

data class LoginParams(val phoneNumber: String, val password: String)

class NavFromLogin(
    val mapServiceActivityDirection: Direction,
    val errorActivityDirection: Direction,
    val imprintActivityDirection: Direction,
    val legalDocumentsActivityDirection: Direction,
    val googlePlayMarketIntent: Intent,
    val googlePlayUrlIntent: Intent,
    val forgotPasswordActivityIntent: Intent,
)
