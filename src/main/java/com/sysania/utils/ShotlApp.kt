package com.sysania.utils

import android.content.Context

/**
 * Holds whichever context was last assigned and is null until then.
 */
@Deprecated("Use applicationContext instead.")
object ShotlApp {
    /*The "Static" Reference Antipattern. 'context' is a static.*/
    var context: Context? = null
}
