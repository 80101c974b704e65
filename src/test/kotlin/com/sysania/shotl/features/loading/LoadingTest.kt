/*
 * Checks where a first launch goes. LoadingActivity is built and run through setup, the activity
 * it starts is read from the application shadow, and that intent is then used to build
 * LaunchActivity and check that its phone field is visible.
 */
package com.sysania.shotl.features.loading

import android.app.Application
import android.widget.EditText
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.launch.ui.LaunchActivity
import com.sysania.shotl.features.loading.ui.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingTest : AppTest() {

    /**
     * setup() drives the activity through create, start and resume, so any start it issues while
     * loading is already recorded. The let drops the activity and returns that recorded intent,
     * which is null if nothing was started.
     */
    private fun start() = Robolectric.buildActivity(LoadingActivity::class.java).setup().let {
        shadowOf(context as Application).nextStartedActivity
    }

    @Test
    fun aFirstStartShowsThePhoneNumberScreen() {
        val next = start()
        assertEquals(LaunchActivity::class.java.name, next.component?.className)
        // Building LaunchActivity from the captured intent, not a fresh one, means the screen sees
        // whatever extras the loading screen put on it.
        val screen = Robolectric.buildActivity(LaunchActivity::class.java, next).setup().get()
        assertTrue(screen.findViewById<EditText>(R.id.et_phone).isShown)
    }
}
