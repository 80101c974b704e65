/*
 * Shows the privacy document through LegalDocActivity under the privacy policy title;
 * getCallingIntent builds its launch intent.
 */
package com.sysania.shotl.features.legal.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.R

class PrivacyPolicyActivity : LegalDocActivity(DOC_PRIVACY, R.string.privacy_policy) {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, PrivacyPolicyActivity::class.java)
    }
}
