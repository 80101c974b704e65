/*
 * Drives SignupActivity under Robolectric through the phone signup steps as a user would, then
 * checks where signup leaves the app. startSignup opens the activity with the phone and country
 * code extras, then waits for the SMS code step and for backend.lastSms to hold a code. step<F>
 * waits for each next fragment's view and returns it, so the test types and taps inside that
 * screen. Both use the shared activity field, so startSignup must run before step is called or
 * progress is read.
 */
package com.sysania.shotl.features.signup

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sysania.data.datasource.cloud.CloudUserDataSourceV2
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.shotl.R
import com.sysania.shotl.features.AccountTest
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import com.sysania.shotl.features.signup.ui.EmailSignupFragment
import com.sysania.shotl.features.signup.ui.MultiSignupFragment
import com.sysania.shotl.features.signup.ui.PasswordSignupFragment
import com.sysania.shotl.features.signup.ui.SignupActivity
import com.sysania.shotl.features.signup.ui.SmsCodeSignupFragment
import com.sysania.shotl.features.signup.ui.TermsConditionsAgeSignupFragment
import com.sysania.shotl.features.signup.ui.UsernameSignupFragment
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignupTest : AccountTest() {
    private val phone = "+34600000099"
    private lateinit var activity: SignupActivity

    private fun startSignup(): View {
        val intent = Intent(context, SignupActivity::class.java).putExtra("phoneNumberParam", phone).putExtra("countryCodeParam", "34")
        activity = Robolectric.buildActivity(SignupActivity::class.java, intent).setup().get()
        // The first step shows in signup_container and later ones in the default fr_nav_details;
        // waiting on lastSms makes sure a code exists before it is typed.
        return step<SmsCodeSignupFragment>(R.id.signup_container).also { await { backend.lastSms(phone) != null } }
    }

    /** The screen of the step [F] once it shows in [container]. */
    private inline fun <reified F : Fragment> step(container: Int = R.id.fr_nav_details): View {
        // Checking both the type and the view keeps the wait going while the previous step's
        // fragment, or one without a view yet, is still there.
        await { (activity.supportFragmentManager.findFragmentById(container) as? F)?.view != null }
        return activity.supportFragmentManager.findFragmentById(container)!!.requireView()
    }

    /**
     * A getter, so each read gives the bar's value at that moment.
     */
    private val progress get() = activity.findViewById<ProgressBar>(R.id.step_bar).progress

    @Test
    fun aNewNumberGoesThroughTheSmsCodeAndEveryStepToTheMainMap() {
        startSignup().run {
            typeCode(backend.lastSms(phone))
            tap(R.id.btn_send_sms_code)
        }
        step<PasswordSignupFragment>().run {
            type(R.id.et_password_1, "sam-pass")
            type(R.id.et_password_2, "sam-pass")
            tap(R.id.btn_send_detail)
        }
        step<EmailSignupFragment>().run {
            type(R.id.et_email, "sam@example")
            tap(R.id.btn_send_detail)
            // sam@example is refused with a snackbar and the screen stays on the email step, so
            // the next address goes into the same view.
            activity.waitForSnackbar("The email address is not valid.")
            type(R.id.et_email, "sam@example.com")
            tap(R.id.btn_send_detail)
        }
        // Taken once the email step is sent, to check later that the bar is past 0 but not yet
        // full mid-way.
        val halfway = progress
        step<UsernameSignupFragment>().run {
            type(R.id.et_username, "Sam Hill")
            tap(R.id.btn_send_detail)
        }
        step<MultiSignupFragment>().run {
            findViewById<CheckBox>(R.id.ch_wheelchair).isChecked = true
            tap(R.id.btn_send_detail)
        }
        step<TermsConditionsAgeSignupFragment>().run {
            assertEquals("I declare that I am over 16 years old", findViewById<TextView>(R.id.txt_age_verified).text.toString())
            findViewById<CheckBox>(R.id.ch_terms_conditions).isChecked = true
            findViewById<CheckBox>(R.id.ch_privacy_policy).isChecked = true
            tap(R.id.btn_send_detail)
            // Terms and privacy are ticked but not the age, so sending is refused; ticking the age
            // then lets it pass.
            activity.waitForSnackbar("You are under the minimum age required to use this service.")
            findViewById<CheckBox>(R.id.ch_age_verified).isChecked = true
            tap(R.id.btn_send_detail)
        }

        assertEquals(MapServiceActivity::class.java.name, activity.nextScreen().component?.className)
        assertTrue(halfway in 1..99)
        assertEquals(100, progress)
        // Signup must leave a session and the typed profile values in the local store, and the
        // cloud source must now find the phone as a passenger.
        val local = get<LocalUserDataSourceV2>()
        assertTrue(local.getUserSession().orEmpty().isNotEmpty())
        assertEquals("sam@example.com", local.getProfile()?.email)
        assertEquals(true, local.getProfile()?.wheelchair)
        assertTrue(runBlocking { get<CloudUserDataSourceV2>().checkPassengerExistFromApi(phone) } is MyResultV2.Ok)
    }

    @Test
    fun aWrongSmsCodeStaysOnItsStepWithTheErrorUntilANewCodeIsTyped() {
        val sms = startSignup()
        val first = backend.lastSms(phone)
        // wrongCode gets the sent code, so the typed one differs from it.
        sms.typeCode(wrongCode(first))
        sms.tap(R.id.btn_send_sms_code)
        activity.waitForSnackbar("The code is not valid")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.signup_container) is SmsCodeSignupFragment)
        // The bar stays at 0 while the SMS step isn't passed.
        assertEquals(0, progress)

        sms.tap(R.id.txt_request_new_code)
        // Waiting for lastSms to change keeps the test from typing the first code again.
        await { backend.lastSms(phone) != first }
        sms.typeCode(backend.lastSms(phone))
        sms.tap(R.id.btn_send_sms_code)
        step<PasswordSignupFragment>()
    }
}
