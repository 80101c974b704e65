package com.sysania.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sysania.data.datasource.local.PreferenceAccessor
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User
import com.sysania.utils.Flavor
import com.sysania.utils.FlavorManagement
import com.sysania.utils.ShotlApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored session and user behind the launcher and login, in the obscured preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceAccessorTest {

    private lateinit var context: Context
    private val phone = "+34600111222"
    private val password = "s3cret-Pass"

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        ShotlApp.context = context
        FlavorManagement.init(context, Flavor.DEFAULT)
    }

    private fun accessor() = PreferenceAccessor(context, Gson())

    private fun storeAll() = accessor().apply {
        storeUserSession("session-token-1")
        storeUser(phone, password, User(profile = Profile(fullname = "Ana Puig", email = "ana@example.com")))
    }

    @Test
    fun sessionProfilePhoneAndPasswordSurviveANewInstance() {
        storeAll()
        val again = accessor()
        assertEquals("session-token-1", again.getUserSession())
        assertEquals("Ana Puig", again.getProfile()!!.fullname)
        assertEquals("ana@example.com", again.getEmail())
        assertEquals(phone, again.getStoredCompletePhoneNumber())
        assertEquals(password, again.getStoredPassword(phone))

        again.storeUser(User(profile = Profile(fullname = "Ana P.")))
        assertEquals("Ana P.", accessor().getProfile()!!.fullname)
        assertEquals(password, accessor().getStoredPassword(phone))
    }

    @Test
    fun passwordIsOnlyGivenForTheStoredPhone() {
        assertNull(accessor().getStoredPassword(phone))
        storeAll()
        assertNull(accessor().getStoredPassword("+34600111223"))
        assertNull(accessor().getStoredPassword(null))
    }

    @Test
    fun theFileOnDiskHoldsNoPlainValues() {
        storeAll()
        val raw = context.getSharedPreferences(FlavorManagement.getInstance().config.app.passengerApp + "Preferences", Context.MODE_PRIVATE).all
        assertEquals(setOf("sessionBBDD", "profileBBDD", "phoneNumberBBDD", "passwordBBDD"), raw.keys)
        val text = raw.values.joinToString()
        for (plain in listOf("session-token-1", "Ana Puig", "ana@example.com", phone, "600111222", password))
            assertFalse(plain, text.contains(plain))
    }

    @Test
    fun deleteUserClearsTheUserButKeepsTheEnvironment() {
        storeAll().apply {
            storeUrlEnvironmentV2("http://127.0.0.1:8080/")
            storeBuild(42)
            deleteUser()
        }
        val again = accessor()
        assertEquals("", again.getUserSession())
        assertNull(again.getProfile())
        assertNull(again.getStoredCompletePhoneNumber())
        assertNull(again.getStoredPassword(phone))
        assertEquals("http://127.0.0.1:8080/", again.getUrlEnvironmentV2())
        assertEquals(42, again.getBuild())
    }
}
