/*
 * Supplies Handlers whose posted work runs on the main (UI) thread.
 */
package com.sysania.utils.injection

import android.os.Handler
import android.os.Looper

object DependencyProviderUtils {
    fun provideHandler(): Handler = Handler(Looper.getMainLooper())
}
