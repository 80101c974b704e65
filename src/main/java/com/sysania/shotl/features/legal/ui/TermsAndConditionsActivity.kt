/*
 * Shows the terms document read-only through LegalDocActivity under the terms title;
 * getCallingIntent builds its launch intent.
 */
package com.sysania.shotl.features.legal.ui

import android.content.Context
import android.content.Intent
import com.sysania.shotl.R

class TermsAndConditionsActivity : LegalDocActivity(DOC_TERMS, R.string.terms_and_conditions) {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, TermsAndConditionsActivity::class.java)
    }
}
