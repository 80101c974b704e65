package com.sysania.shotl

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.sysania.data.datasource.cloud.CloudUserDataSourceV2
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.Login.BodyLoginClientDetails
import com.sysania.domain.entities.login.toUser
import com.sysania.shotl.features.loading.domain.ReloadEnvironmentsUrlUseCase
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the job tests: the app as it starts (its Application and Koin modules), pointed at the
 * backend stand-in started on a free port of this machine through the app's own environment
 * setting, as a user would with the launch screen's switcher.
 */
abstract class AppTest {
    protected lateinit var backend: Backend
    protected val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        backend = Backend.start(0)
        get<ReloadEnvironmentsUrlUseCase>().setEnvironmentLOCAL(backend.baseUrl().removePrefix("http://"))
    }

    @After
    fun stopBackend() {
        backend.stop()
        stopKoin()
        // Material keeps one snackbar queue per process: one still showing when a test ends (the main
        // looper's timeouts are cleared between tests) would hold back every snackbar after it.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    protected inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    /** Logs the seeded passenger in and stores the session and user, as the login screen does. */
    protected fun logIn(phone: String = PHONE, password: String = PASSWORD) = runBlocking {
        val result = get<CloudUserDataSourceV2>().login(BodyLogin(phone, password, BodyLoginClientDetails.fromDevice()))
        val info = (result as MyResultV2.Ok).value
        val local = get<LocalUserDataSourceV2>()
        local.storeUserSession(info.session!!)
        local.storeUser(phone, password, info.toUser())
    }

    /** Runs what the main thread has to do now, or within [millis]. */
    protected fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis)) else looper.idle()
    }

    /**
     * Lets the main thread run while the app waits on the stand-in (its calls answer on other
     * threads), until [done] holds; fails after [timeoutMillis].
     */
    protected fun waitUntil(timeoutMillis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /** Moves the clock a little each time, so that a snackbar shown before can animate out for the new one. */
    protected fun Activity.waitForSnackbar(text: String) = waitUntil(15_000) {
        idle(20)
        text in snackbars(window.decorView)
    }

    private fun snackbars(v: View): List<String> = when {
        v is ViewGroup -> (0 until v.childCount).flatMap { snackbars(v.getChildAt(it)) }
        v.id == com.google.android.material.R.id.snackbar_text -> listOf((v as TextView).text.toString())
        else -> emptyList()
    }

    companion object {
        const val PHONE = "+34600000001"
        const val PASSWORD = "secret123"
    }
}
