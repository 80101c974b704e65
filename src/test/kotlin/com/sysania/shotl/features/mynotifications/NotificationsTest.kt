/*
 * Tests the notifications screens against the backend's single notification and the user's
 * notification settings. Each test logs in, launches activities through ActivityScenario with
 * their getCallingIntent factories and works inside onActivity. The first test opens the list and
 * taps the notification, then confirms it is read both at the backend and on screen. The second
 * changes two switches, saves, and launches the screen again to see the saved values loaded.
 */
package com.sysania.shotl.features.mynotifications

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.mynotifications.ui.MyNotificationsActivity
import com.sysania.shotl.features.mynotifications.ui.NotificationsActivity
import com.sysania.shotl.features.mynotifications.ui.manageSettings.ManageNotificationsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notifications: the list marks one read when it is opened; the settings are kept when saved. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {

    /**
     * Reads the backend directly rather than the screen; single() fails unless exactly one
     * notification is returned.
     */
    private fun readAtBackend() = runBlocking { get<ShotlCalls>().service().getNotifications().body()!!.single().read }

    /**
     * Unlike the map test's helper, this one keeps empty strings.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun anUnreadNotificationOpenedIsReadAtTheBackendAndLosesItsNewTag() {
        logIn()
        ActivityScenario.launch<NotificationsActivity>(NotificationsActivity.getCallingIntent(context)).onActivity {
            it.findViewById<View>(R.id.layout_my_notifications).performClick()
            // The hub's entry only has to start the list; the list itself is launched separately
            // below with its own intent.
            assertEquals(MyNotificationsActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }
        ActivityScenario.launch<MyNotificationsActivity>(MyNotificationsActivity.getCallingIntent(context)).onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.rv_my_notifications)
            // One row is expected, carrying the new tag and the notification's text.
            waitUntil { list.childCount == 1 }
            val row = list.getChildAt(0)
            val tag = row.findViewById<View>(R.id.holder_txt_new)
            assertEquals(View.VISIBLE, tag.visibility)
            assertTrue(row.texts().contains("Rides now run every day from 07:00 to 22:00."))

            row.performClick()
            // Both must hold at once: the backend records the read, and the row, bound again
            // afterwards, has its tag GONE rather than merely invisible.
            waitUntil { readAtBackend() == true && list.getChildAt(0).findViewById<View>(R.id.holder_txt_new).visibility == View.GONE }

            list.getChildAt(0).findViewById<View>(R.id.holder_txt_link).performClick()
            val link = shadowOf(activity).nextStartedActivity
            // The link's target reaches the started activity in the URL extra.
            assertEquals("https://riverside.example/news/hours", link.getStringExtra("URL"))
        }
    }

    @Test
    fun aChangedSettingIsHeldAfterSaving() {
        logIn()
        // Looks the switch up again on each call, in the activity it is given.
        fun switch(activity: ManageNotificationsActivity, id: Int) = activity.findViewById<CompoundButton>(id)
        // A checked sw_im_here is taken as the sign that the settings have loaded before any
        // switch is touched.
        ActivityScenario.launch<ManageNotificationsActivity>(ManageNotificationsActivity.getCallingIntent(context)).onActivity { activity ->
            waitUntil { switch(activity, R.id.sw_im_here).isChecked }
            assertEquals(false, switch(activity, R.id.sw_schedule_ride_last_reminder).isChecked)
            switch(activity, R.id.sw_schedule_ride_last_reminder).performClick()
            // One switch goes from off to on and another from on to off, so the reload checks both
            // directions.
            switch(activity, R.id.sw_general_and_news).performClick()
            activity.findViewById<View>(R.id.btn_save).performClick()
            waitUntil { activity.window.decorView.texts().contains("Your notification settings have been saved.") }
        }
        ActivityScenario.launch<ManageNotificationsActivity>(ManageNotificationsActivity.getCallingIntent(context)).onActivity { activity ->
            waitUntil { switch(activity, R.id.sw_im_here).isChecked }
            assertEquals(true, switch(activity, R.id.sw_schedule_ride_last_reminder).isChecked)
            assertEquals(false, switch(activity, R.id.sw_general_and_news).isChecked)
            // A switch left untouched must keep its loaded value after saving.
            assertEquals(true, switch(activity, R.id.sw_alerts_and_incidences).isChecked)
        }
    }
}
