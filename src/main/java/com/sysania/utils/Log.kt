/*
 * Routes the app's debug, info and error logging and its stack-trace formatting through one object
 * backed by android.util.Log.
 */
package com.sysania.utils

/**
 * The app's logger: forwards to android.util.Log.
 */
object Log {
    fun d(tag: String, msg: String) {
        android.util.Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        android.util.Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        android.util.Log.e(tag, msg)
    }

    fun getStackTraceString(t: Throwable): String = android.util.Log.getStackTraceString(t)
}
