/*
 * Logs in, places the user at a fixed point and opens ContactInfoActivity. It then checks the
 * contact fields the screen fills for the user's area, the dial intent from the call row, and the
 * URL the web-page screen loads. Every step runs inside the scenario's onActivity, and the started
 * intents come from the activity's shadow.
 */
package com.sysania.shotl.features.contact

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.contact.ui.ContactInfoActivity
import com.sysania.shotl.features.contact.ui.ContactInfoUrlActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Contact: the info of the area the user is in, with its phone, mail and web page. */
@RunWith(RobolectricTestRunner::class)
class ContactTest : AppTest() {

    @Test
    fun theAreaOfTheUserShowsItsContactInfoAndItsWebPageOpensInTheUrlScreen() {
        logIn()
        // Set before the launch, which reads it to pick the user's area.
        Singleton.getInstance().currentLocation = ShotlLocation(39.47, -0.37)
        ActivityScenario.launch<ContactInfoActivity>(ContactInfoActivity.getCallingIntent(context)).onActivity { activity ->
            fun text(id: Int) = activity.findViewById<TextView>(id)
            // The fields fill asynchronously; a non-empty phone field is taken to mean all of them
            // are in.
            waitUntil { text(R.id.phone_numer).text.isNotEmpty() }
            assertEquals("+34 900 000 001", text(R.id.phone_numer).text.toString())
            assertEquals("help@riverside.example", text(R.id.email).text.toString())
            assertEquals("Mon-Fri 08:00-20:00", text(R.id.contact_times).text.toString())
            // With the area known from the location, the area picker row is gone.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.relative_select_area).visibility)

            activity.findViewById<View>(R.id.relative_call_us).performClick()
            val dial = shadowOf(activity).nextStartedActivity
            // The dial intent carries the number as shown, spaces included, in a tel: URI.
            assertEquals(Intent.ACTION_DIAL to "tel:+34 900 000 001", dial.action to dial.data.toString())

            text(R.id.txt_external_info_url).performClick()
            val web = shadowOf(activity).nextStartedActivity
            assertEquals(ContactInfoUrlActivity::class.java.name, web.component?.className)
            ActivityScenario.launch<ContactInfoUrlActivity>(web).onActivity {
                assertEquals("https://riverside.example/info", shadowOf(it.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
            }
        }
    }
}
