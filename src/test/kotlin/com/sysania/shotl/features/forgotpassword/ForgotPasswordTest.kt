/*
 * Runs the forgot-password flow for PHONE. A wrong SMS code is refused, a new code is requested
 * and accepted, mismatched passwords are refused, and afterwards the new password logs in while
 * the old PASSWORD no longer does. Codes are read from backend.lastSms, and each following screen
 * is built from the intent the previous one starts.
 */
package com.sysania.shotl.features.forgotpassword

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.sysania.shotl.R
import com.sysania.shotl.features.AccountTest
import com.sysania.shotl.features.forgotpassword.ui.ForgotPasswordActivity
import com.sysania.shotl.features.login.ui.LoginActivity
import com.sysania.shotl.features.resetpassword.ui.ResetPasswordActivity
import com.sysania.utils.common.MyResultV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AccountTest() {

    @Test
    fun theSmsCodeThenANewPasswordTypedTwiceLetsTheNewPasswordLogIn() {
        val intent = Intent(context, ForgotPasswordActivity::class.java).putExtra("phoneNumberParam", PHONE)
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()
        val screen = forgot.window.decorView
        val progress = forgot.findViewById<View>(R.id.included_progress_bar)
        // Each request of a code opens a new validation, whose token the screen has once it stops loading.
        fun codeSent(previous: String?) = await { backend.lastSms(PHONE) != previous && !progress.isVisible }
        // Opening the screen requests the first code by itself, so the test only waits for it.
        codeSent(null)
        val first = backend.lastSms(PHONE)

        // A wrong code keeps the user on this screen: a snackbar and no started activity.
        screen.typeCode(wrongCode(first))
        screen.tap(R.id.btn_send_sms_code)
        forgot.waitForSnackbar("The code is not valid")
        assertNull(shadowOf(forgot).nextStartedActivity)
        screen.tap(R.id.txt_request_new_code)
        // Passing the first code as previous waits for a different SMS, so the code typed next
        // belongs to the new validation.
        codeSent(first)
        screen.typeCode(backend.lastSms(PHONE))
        screen.tap(R.id.btn_send_sms_code)

        val resetIntent = forgot.nextScreen()
        assertEquals(ResetPasswordActivity::class.java.name, resetIntent.component?.className)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, resetIntent).setup().get()
        reset.window.decorView.run {
            type(R.id.et_password_1, "fresh-pass")
            type(R.id.et_password_2, "fresh-pasz")
            tap(R.id.btn_accept)
            // The mismatch is caught on this screen; correcting the second field alone is enough
            // to go on.
            reset.waitForSnackbar("The passwords do not match.")
            type(R.id.et_password_2, "fresh-pass")
            tap(R.id.btn_accept)
        }
        val login = reset.nextScreen()
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(PHONE, login.getStringExtra("phoneNumberParam"))
        // login calls CloudUserDataSourceV2 directly, not through the screens, so these two lines
        // check the password the backend now holds.
        assertTrue(login(PHONE, "fresh-pass") is MyResultV2.Ok)
        assertTrue(login(PHONE, PASSWORD) is MyResultV2.Err)
    }
}
