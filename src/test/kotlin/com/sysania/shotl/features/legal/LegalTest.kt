/*
 * Covers the legal screens. It checks new terms shown to a passenger who has not accepted them and
 * accepted through the checkbox screen, putting the notice off with not now, the privacy policy
 * opened from the launch menu, and the legal documents list under one flavor. Activities are built
 * with Robolectric, and the started intents are read from the application's shadow.
 * mustShowNewTerms on CheckNewTermsAndConditionsUseCase tells whether the notice is due.
 */
package com.sysania.shotl.features.legal

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ListView
import com.sysania.data.datasource.cloud.CloudUserDataSourceV2
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.Login.BodyLoginClientDetails
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.launch.ui.LaunchActivity
import com.sysania.shotl.features.legal.ui.AcceptTermsAndConditionsActivity
import com.sysania.shotl.features.legal.ui.LegalDocumentsActivity
import com.sysania.shotl.features.legal.ui.NewTermsAndConditionsActivity
import com.sysania.shotl.features.legal.ui.PrivacyPolicyActivity
import com.sysania.usecases.termsandconditions.CheckNewTermsAndConditionsUseCase
import com.sysania.utils.Flavor
import com.sysania.utils.FlavorManagement
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LegalTest : AppTest() {

    /**
     * Consumes the intent, so each call sees the next start; if none was started, the non-null
     * return type fails with a NullPointerException.
     */
    private fun nextStarted(): Intent = shadowOf(context as Application).nextStartedActivity

    private fun <A : Activity> open(target: Class<A>, intent: Intent = Intent(context, target)): A =
        Robolectric.buildActivity(target, intent).setup().get()

    /**
     * A getter, so get() runs on every read.
     */
    private val terms get() = get<CheckNewTermsAndConditionsUseCase>()

    @Test
    fun pendingTermsAreShownAndAcceptedAndTheStandInHoldsThemAccepted() {
        // This account has not accepted the current terms, so the notice is due right after
        // logging in.
        logIn("+34600000002", "secret456")
        assertTrue(terms.mustShowNewTerms())
        val notice = open(NewTermsAndConditionsActivity::class.java)
        // This passenger may not put them off; "review" still sits at the bottom, below the heading.
        assertFalse(notice.findViewById<View>(R.id.btnNotNow).isShown)
        val screen = notice.findViewById<View>(R.id.activity_new_terms_and_conditions)
        // The bottom of the review button must equal the screen's height minus its bottom padding,
        // which puts it flush with the end of the content area.
        assertEquals(screen.height - screen.paddingBottom, notice.findViewById<View>(R.id.btn_review_terms).bottom)
        notice.findViewById<View>(R.id.btn_review_terms).performClick()
        assertEquals(AcceptTermsAndConditionsActivity::class.java.name, nextStarted().component?.className)

        val accept = open(AcceptTermsAndConditionsActivity::class.java)
        val save = accept.findViewById<View>(R.id.btnAccept)
        // Accept stays disabled until the terms checkbox is ticked.
        assertFalse(save.isEnabled)
        accept.findViewById<CheckBox>(R.id.checkbox_terms).isChecked = true
        assertTrue(save.isEnabled)
        save.performClick()
        waitUntil { accept.isFinishing }

        assertFalse(terms.mustShowNewTerms())
        // A fresh login reads termsAccepted from the backend, so this shows the acceptance was
        // stored there and not only on the device.
        val again = runBlocking {
            get<CloudUserDataSourceV2>().login(BodyLogin("+34600000002", "secret456", BodyLoginClientDetails.fromDevice()))
        }
        assertTrue((again as MyResultV2.Ok).value.termsAccepted)
    }

    @Test
    fun notNowPutsTheNoticeOffForTheDay() {
        logIn()
        val local = get<LocalUserDataSourceV2>()
        // Marking the stored profile as not accepted makes the notice due for the default account
        // without touching the backend.
        local.storeProfile(local.getProfile()!!.apply { termsAccepteds = false })
        assertTrue(terms.mustShowNewTerms())
        open(NewTermsAndConditionsActivity::class.java).findViewById<View>(R.id.btnNotNow).performClick()
        // The clock is not moved, so this only shows the notice is put off at once.
        assertFalse(terms.mustShowNewTerms())
    }

    @Test
    fun theOverflowMenuOpensThePrivacyPolicyAtItsUrl() {
        shadowOf(open(LaunchActivity::class.java)).clickMenuItem(R.id.action_policy)
        val policy = open(PrivacyPolicyActivity::class.java, nextStarted())
        val url = shadowOf(policy.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // The URL is the backend base URL plus app and language query parameters, and fetching it
        // must return a page containing "Privacy policy".
        assertEquals(backend.baseUrl() + "legal/privacy?app=passenger&lang=en", url)
        assertTrue(URL(url).readText().contains("Privacy policy"))
    }

    @Test
    fun theLegalDocumentsListHidesTheImprintForItochu() {
        // Set before the screen opens; under this flavor the list has three entries, and item 1
        // opens the privacy policy.
        FlavorManagement.init(context, Flavor.ITOCHU)
        val list = open(LegalDocumentsActivity::class.java).findViewById<ListView>(R.id.list_legal_documents)
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(listOf("Terms and conditions", "Privacy policy", "Acknowledgments"), titles)
        shadowOf(list).performItemClick(1)
        assertEquals(PrivacyPolicyActivity::class.java.name, nextStarted().component?.className)
    }
}
