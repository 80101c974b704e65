/*
 * Checks the profile flows with AccountTest's helpers: editing the email, logging out, deleting
 * the account and changing the password. Each test logs in and builds ProfileActivity fresh
 * through openProfile, then acts through its menu, views and dialogs. It then checks both the
 * local user store and the backend, by logging in again or by calling CloudUserDataSourceV2
 * directly. The edit menu item both enables editing and saves, so tests click it in pairs.
 */
package com.sysania.shotl.features.profile

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.sysania.data.datasource.cloud.CloudUserDataSourceV2
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiErrorTypes
import com.sysania.domain.entities.login.MyLoginInfo
import com.sysania.shotl.R
import com.sysania.shotl.features.AccountTest
import com.sysania.shotl.features.changepassword.ui.ChangePasswordActivity
import com.sysania.shotl.features.launch.ui.LaunchActivity
import com.sysania.shotl.features.profile.ui.ProfileActivity
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AccountTest() {
    /**
     * A getter, so the store is looked up from injection on each access rather than once when the
     * test is built.
     */
    private val local get() = get<LocalUserDataSourceV2>()

    /**
     * setup drives the activity through create, start and resume, so each call gives a new screen
     * that loads the stored profile.
     */
    private fun openProfile() = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

    private val Activity.email get() = findViewById<EditText>(R.id.et_email)

    /**
     * The same menu item toggles: one click makes the fields editable and the next one saves them.
     */
    private fun Activity.editOrSave() = shadowOf(this).clickMenuItem(R.id.action_edit_profile)

    private fun Activity.deleteAccount() {
        // The delete link asks first, and only the dialog's positive button starts the deletion.
        window.decorView.tap(R.id.txt_delete_account)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aChangedEmailIsHeldByTheBackendAndShownOnTheNextVisit() {
        logIn()
        val profile = openProfile()
        assertEquals("alex@example.com", profile.email.text.toString())
        // The email field is read-only until edit mode is entered.
        assertFalse(profile.email.isEnabled)

        profile.editOrSave()
        idle()
        assertTrue(profile.email.isEnabled)
        // An address without @ is refused with a snackbar. The field stays editable, so the next
        // save needs no further edit click.
        profile.email.setText("alex.example.com")
        profile.editOrSave()
        profile.waitForSnackbar("The email address is not valid.")
        profile.email.setText("alex@rivers.example")
        profile.editOrSave()
        // The screen leaves edit mode only after a successful save.
        await { !profile.email.isEnabled }

        // A fresh login returns the profile from the backend, which shows that the new email was
        // stored there.
        assertEquals("alex@rivers.example", ((login(PHONE, PASSWORD) as MyResultV2.Ok).value as MyLoginInfo).profile?.email)
        assertEquals("alex@rivers.example", openProfile().email.text.toString())
    }

    @Test
    fun logOutReturnsToThePhoneScreenAndTheSessionIsGone() {
        logIn()
        // Kept so that it can be put back after logout and show that the backend no longer accepts
        // it.
        val session = local.getUserSession()!!
        val profile = openProfile()
        profile.window.decorView.tap(R.id.btn_logout)

        assertEquals(LaunchActivity::class.java.name, profile.nextScreen().component?.className)
        // Logout leaves the stored session as an empty string and the profile as null.
        assertEquals("", local.getUserSession())
        assertNull(local.getProfile())
        local.storeUserSession(session)
        val refused = runBlocking { get<CloudUserDataSourceV2>().updateProfile("Alex Rivers", "alex@example.com", false) }
        // With the old token restored locally, the backend refuses a profile update with
        // AUTHENTICATION_ERROR.
        assertEquals("AUTHENTICATION_ERROR", (refused as MyResultV2.Err).error.error?.message)
    }

    @Test
    fun aFailedDeleteKeepsTheUserAndADoneOneLeavesAnUnknownNumber() {
        logIn()
        val session = local.getUserSession()!!
        // An invalid session makes the deletion fail, and the local profile, read here through its
        // email, survives.
        local.storeUserSession("expired")
        val profile = openProfile()
        profile.deleteAccount()
        profile.waitForSnackbar("Your account could not be deleted. Please try again.")
        assertEquals("alex@example.com", local.getEmail())

        // With the real session put back, the retry succeeds.
        local.storeUserSession(session)
        profile.deleteAccount()
        assertEquals(LaunchActivity::class.java.name, profile.nextScreen().component?.className)
        assertNull(local.getProfile())
        val lookup = runBlocking { get<CloudUserDataSourceV2>().checkPassengerExistFromApi(PHONE) }
        // After deletion the backend no longer knows the phone number, so the passenger lookup
        // ends in NotFound.
        assertEquals(ApiErrorTypes.NotFound, (lookup as MyResultV2.Err).error.errorType)
    }

    @Test
    fun theNewPasswordTypedTwiceReplacesTheOldOne() {
        logIn()
        val profile = openProfile()
        profile.editOrSave()
        idle()
        // The change-password link is tapped only after edit mode has been entered.
        profile.window.decorView.tap(R.id.txt_change_password)
        val intent = profile.nextScreen()
        assertEquals(ChangePasswordActivity::class.java.name, intent.component?.className)
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        change.window.decorView.run {
            type(R.id.password, PASSWORD)
            type(R.id.new_password1, "fresh-pass")
            // The repeated password differs by one character, so saving is refused with a mismatch
            // snackbar.
            type(R.id.new_password2, "fresh-pas")
        }
        shadowOf(change).clickMenuItem(R.id.action_save_password)
        change.waitForSnackbar("The passwords do not match.")
        // Only the repeat field is retyped; the other two keep the text typed above.
        change.window.decorView.type(R.id.new_password2, "fresh-pass")
        shadowOf(change).clickMenuItem(R.id.action_save_password)
        // The screen finishes once the change is saved.
        await { change.isFinishing }

        assertTrue(login(PHONE, "fresh-pass") is MyResultV2.Ok)
        // The local store keeps the new password for this phone as well.
        assertEquals("fresh-pass", local.getPassword(PHONE))
    }
}
