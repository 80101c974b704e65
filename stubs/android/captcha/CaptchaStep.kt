// Stand-in for a captcha service before signup: none can be reached here. A local human check instead:
// the user answers the sum of two random numbers; a right answer passes, a wrong one asks again.
package com.sysania.stubs.captcha

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import kotlin.random.Random

object CaptchaStep {
    fun verify(activity: Activity, onPassed: () -> Unit) {
        val a = Random.nextInt(1, 10)
        val b = Random.nextInt(1, 10)
        val answer = EditText(activity).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        AlertDialog.Builder(activity)
            .setTitle("$a + $b = ?")
            .setView(answer)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (answer.text.toString().trim() == (a + b).toString()) onPassed() else verify(activity, onPassed)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
