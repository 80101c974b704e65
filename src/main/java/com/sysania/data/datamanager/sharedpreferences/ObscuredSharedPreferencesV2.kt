/*
 * Takes a non-null Context and delegates to ObscuredSharedPreferences.getPrefs with the same name
 * and mode.
 */
package com.sysania.data.datamanager.sharedpreferences

import android.content.Context

object ObscuredSharedPreferencesV2 {
    fun getPrefs(context: Context, name: String, mode: Int): ObscuredSharedPreferences =
        ObscuredSharedPreferences.getPrefs(context, name, mode)
}
