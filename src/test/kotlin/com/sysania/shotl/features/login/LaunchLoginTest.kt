/*
 * Drives the phone-number and login flow end to end against the backend that AppTest provides: the
 * launch screen takes a number, the login screen takes a password, and the tests check which
 * activity each step starts and what it carries. nextStarted is the common check: it waits for the
 * application to record a started activity, asserts its class and hands back the intent, which
 * open then uses to build the next screen. Each recorded start is consumed once it is read, so
 * every test reads them in the order the app issues them.
 */
package com.sysania.shotl.features.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.hbb20.CountryCodePicker
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.error.ui.ErrorActivity
import com.sysania.shotl.features.forgotpassword.ui.ForgotPasswordActivity
import com.sysania.shotl.features.launch.ui.LaunchActivity
import com.sysania.shotl.features.loading.domain.ReloadEnvironmentsUrlUseCase
import com.sysania.shotl.features.loading.ui.LoadingActivity
import com.sysania.shotl.features.login.ui.LoginActivity
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import com.sysania.shotl.features.signup.ui.SignupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchLoginTest : AppTest() {

    /**
     * Each call to nextStartedActivity removes the intent it returns, so the also block keeps it
     * the moment one appears. The first start recorded must be of target; if it is not, the
     * assertion fails rather than moving on to a later start.
     */
    private fun nextStarted(target: Class<out Activity>): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(context as Application).nextStartedActivity?.also { next = it } != null }
        assertEquals(target.name, next!!.component?.className)
        return next!!
    }

    /**
     * intent defaults to a plain intent for target, for screens that need no extras; setup() runs
     * create, start and resume before the activity is returned.
     */
    private fun <A : Activity> open(target: Class<A>, intent: Intent = Intent(context, target)): A =
        Robolectric.buildActivity(target, intent).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * The country is set to dialling code 34 before typing, so the number the app builds is +34
     * followed by the digits: in the signup test, "611 222 333" becomes "+34611222333".
     */
    private fun LaunchActivity.sendPhone(national: String) {
        findViewById<CountryCodePicker>(R.id.ccp).setCountryForPhoneCode(34)
        type(R.id.et_phone, national)
        click(R.id.btn_accept)
    }

    /**
     * Opens login directly with the PHONE extra and skips the launch screen, for tests that only
     * concern the password step.
     */
    private fun loginScreen() = open(LoginActivity::class.java, Intent(context, LoginActivity::class.java).putExtra("phoneNumberParam", PHONE))

    @Test
    fun aKnownNumberWithTheRightPasswordReachesTheMainMapAndTheNextStartSkipsLogin() {
        // The app points elsewhere until the hidden environment switcher points it at the stand-in.
        get<ReloadEnvironmentsUrlUseCase>().setEnvironmentPRO()
        val launch = open(LaunchActivity::class.java)
        // A long press on the title reveals the environment panel, which is checked visible before
        // its controls are used.
        launch.findViewById<View>(R.id.txt_title).performLongClick()
        assertTrue(launch.findViewById<View>(R.id.included_layout_environment).isShown)
        launch.click(R.id.rb_local)
        launch.type(R.id.et_url_environment, backend.baseUrl().removePrefix("http://"))
        launch.sendPhone("600 000 001")

        val login = open(LoginActivity::class.java, nextStarted(LoginActivity::class.java))
        assertEquals(PHONE, login.intent.getStringExtra("phoneNumberParam"))
        login.type(R.id.et_password, PASSWORD)
        login.click(R.id.btn_accept)
        // The map leaves the phone and login screens behind, as after sign-up.
        val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking the flags with the two bits keeps only those, so the check passes when both are
        // set, whatever other flags the intent has.
        assertEquals(clearTask, nextStarted(MapServiceActivity::class.java).flags and clearTask)

        // Opening the loading screen again after a successful login must lead straight to the map,
        // so the session stored by the login has to outlive the login screen.
        open(LoadingActivity::class.java)
        nextStarted(MapServiceActivity::class.java)
    }

    @Test
    fun aWrongPasswordShowsTheErrorMessageAndForgotPasswordKeepsTheNumber() {
        val login = loginScreen()
        login.type(R.id.et_password, "wrong-password")
        login.click(R.id.btn_accept)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.invalid_username_password), ShadowToast.getTextOfLatestToast())
        // A failed login must leave no stored session; null and empty both count as none.
        assertTrue(get<LocalUserDataSourceV2>().getUserSession().isNullOrEmpty())

        login.click(R.id.txt_forgot_password)
        // The forgot-password screen must receive the same number the login screen was opened
        // with.
        assertEquals(PHONE, nextStarted(ForgotPasswordActivity::class.java).getStringExtra("phoneNumberParam"))
    }

    @Test
    fun anOlderAppIsOfferedTheNewVersionInTheStore() {
        // The installed package info is rewritten with version 0 and installed again, so the app
        // reports itself at the lowest version. Both the deprecated int code and the long code are
        // set, so either one reads 0.
        val installed = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        installed.versionCode = 0
        installed.longVersionCode = 0
        shadowOf(context.packageManager).installPackage(installed)
        val login = loginScreen()
        login.type(R.id.et_password, PASSWORD)
        login.click(R.id.btn_accept)
        // The answer to this login is expected to be a dialog whose message is the error_api_144
        // string. Its positive button must then open the store page for this package.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.error_api_144), dialog.findViewById<TextView>(android.R.id.message)?.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs pending main-looper work so that the start triggered by the button is recorded
        // before it is read.
        idle()
        val store = shadowOf(context as Application).nextStartedActivity
        assertEquals("market://details?id=${context.packageName}", store.dataString)
    }

    @Test
    fun anEmptyNumberIsRefusedAndAnUnknownOneLeadsThroughTheCaptchaToSignup() {
        val launch = open(LaunchActivity::class.java)
        // The accept button starts disabled while the number field is empty.
        assertFalse(launch.findViewById<View>(R.id.btn_accept).isEnabled)
        launch.sendPhone("611 222 333")
        // The app's settings ask for the captcha before signup: the sum in its title, answered.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val captcha = ShadowDialog.getLatestDialog() as AlertDialog
        // For a title such as "3 + 4 = ", splitting on " + " and " = " gives ["3", "4", ""].
        // take(2) keeps the two operands and sumOf gives 7. Any other title format makes toInt
        // throw.
        val sum = captcha.findViewById<TextView>(R.id.alertTitle)!!.text.split(" + ", " = ").take(2).sumOf { it.toInt() }
        // Searches the dialog's view tree depth first and returns the first EditText it finds, or
        // null if there is none.
        fun View.field(): EditText? = this as? EditText ?: (this as? ViewGroup)?.let { (0 until it.childCount).firstNotNullOfOrNull { i -> it.getChildAt(i).field() } }
        captcha.window!!.decorView.field()!!.setText("$sum")
        captcha.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val signup = nextStarted(SignupActivity::class.java)
        assertEquals("+34611222333", signup.getStringExtra("phoneNumberParam"))
        assertEquals("+34", signup.getStringExtra("countryCodeParam"))
    }

    @Test
    fun withoutConnectionLaunchAndLoginOpenTheErrorScreenWhoseBackReturns() {
        // With the server stopped, both the launch screen's check of the number and the login call
        // must start the error screen. The first recorded start is consumed before login is
        // opened, so the second check sees only login's start.
        backend.stop()
        open(LaunchActivity::class.java).sendPhone("600 000 001")
        nextStarted(ErrorActivity::class.java)
        val login = loginScreen()
        login.type(R.id.et_password, PASSWORD)
        login.click(R.id.btn_accept)
        val error = open(ErrorActivity::class.java, nextStarted(ErrorActivity::class.java))
        // The toolbar's navigation button is its ImageButton child. Clicking it must finish the
        // error screen, which returns to the screen beneath.
        val toolbar = error.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(error.isFinishing)
    }
}
