/*
 * Persists account and app state in an obscured shared-preferences file named from the flavor
 * configuration, serializing profiles to JSON with Gson and passing phone number and password
 * through AESCrypt before writing. Storing a full user also sets a OneSignal tag and logs the
 * number to Crashlytics, while deleteUser removes that tag and the credential, profile and session
 * keys. The single-argument storeUser reuses the saved credentials to refresh the rest.
 */
package com.sysania.data.datasource.local

import android.content.Context
import com.sysania.data.datamanager.sharedpreferences.AESCrypt
import com.sysania.data.datamanager.sharedpreferences.ObscuredSharedPreferences
import com.sysania.data.datamanager.sharedpreferences.ObscuredSharedPreferencesV2
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User
import com.sysania.utils.CrashlyticsManagement
import com.sysania.utils.FlavorManagement
import com.sysania.utils.Log
import com.sysania.utils.OneSignalManagement
import com.google.gson.Gson
import com.google.gson.JsonParser

class PreferenceAccessor(
    applicationContext: Context,
    private val gson: Gson,
) {
    private val TAG = "PreferenceAccessor"

    private val sharedPreferences: ObscuredSharedPreferences =
        ObscuredSharedPreferencesV2.getPrefs(
            applicationContext,
            namePreferences,
            Context.MODE_PRIVATE,
        )

    fun storeBuild(build: Int) {
        sharedPreferences.edit().putInt(buildBBDD, build).apply()
    }

    fun getBuild(): Int {
        // Stays 0 both when no build was saved and when the read throws, so callers cannot tell
        // those cases apart.
        var build = 0
        try {
            build = sharedPreferences.getInt(buildBBDD, 0)
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }

        return build
    }

    fun storeUserSession(userSession: String) {
        sharedPreferences.edit().putString(sessionBBDD, userSession)?.apply()
    }

    fun getUserSession(): String {
        return sharedPreferences.getString(sessionBBDD, "") ?: ""
    }

    fun storeUrlEnvironmentV2(urlEnvironment: String) {
        sharedPreferences.edit().putString(urlEnvironmentV2BBDD, urlEnvironment)?.apply()
    }

    fun getUrlEnvironmentV2(): String {
        return sharedPreferences.getString(urlEnvironmentV2BBDD, "") ?: ""
    }

    fun setProfile(profile: Profile) {
        sharedPreferences.edit().putString(profileBBDD, gson.toJson(profile))?.apply()
    }

    fun getProfile(): Profile? {
        // A missing key yields null; otherwise the JSON string is parsed back into a Profile with
        // the same Gson that wrote it.
        val storedPorfileValue = sharedPreferences.getString(profileBBDD, null)
        return if (storedPorfileValue != null) {
            val profileJsonElement = JsonParser.parseString(storedPorfileValue)
            return gson.fromJson(profileJsonElement, Profile::class.java)
        } else {
            null
        }
    }

    fun storePassword(password: String) {
        val passwordEncrypted = AESCrypt.encrypt(password)
        sharedPreferences.edit().putString(passwordBBDD, passwordEncrypted)?.apply()
    }

    fun getStoredCompletePhoneNumber(): String? {
        return AESCrypt.decrypt(sharedPreferences.getString(phoneNumberBBDD, null))
    }

    fun getStoredPassword(completePhoneNumber: String?): String? {
        val storedPhoneNumber = sharedPreferences.getString(phoneNumberBBDD, null)
        val storedPassword = sharedPreferences.getString(passwordBBDD, null)

        val decryptedStoredPhoneNumber = AESCrypt.decrypt(storedPhoneNumber)
        val decryptedStoredPassword = AESCrypt.decrypt(storedPassword)

        // Returns the decrypted password only when the argument equals the stored decrypted
        // number: stored "+34600" with argument "+34600" gives the password, while a null or
        // different argument gives null.
        return if (decryptedStoredPhoneNumber != null) {
            if (completePhoneNumber == decryptedStoredPhoneNumber) decryptedStoredPassword else null
        } else {
            null
        }
    }

    fun storeUser(completePhoneNumber: String, password: String, user: User) {
        OneSignalManagement.sendTag(tagOneSignal, user.pushNotificationsToken)

        val phoneNumberEncrypted = AESCrypt.encrypt(completePhoneNumber)
        val passwordEncrypted = AESCrypt.encrypt(password)

        // Each key is written with its own edit and apply, so these are separate commits rather
        // than one batch; a user without a profile leaves the old profile untouched.
        sharedPreferences.edit().putString(phoneNumberBBDD, phoneNumberEncrypted)?.apply()
        sharedPreferences.edit().putString(passwordBBDD, passwordEncrypted)?.apply()

        user.profile?.let {
            sharedPreferences.edit().putString(profileBBDD, gson.toJson(it))?.apply()
        }

        CrashlyticsManagement.logUser(completePhoneNumber)
    }

    fun storeUser(
        user: User
    ) {
        // The number passed to getStoredPassword is the stored one, so the match check passes
        // whenever both decrypt; if either value is missing nothing is written and no OneSignal
        // tag is sent.
        val phoneNumber = getStoredCompletePhoneNumber()
        val password = phoneNumber?.let {
            getStoredPassword(it)
        }

        if (phoneNumber != null && password != null) {
            storeUser(
                completePhoneNumber = phoneNumber,
                password = password,
                user = user,
            )
        }
    }

    fun deleteUser() {
        OneSignalManagement.deleteTag(tagOneSignal)

        // Build number and environment URL are not removed, so they survive a user deletion.
        sharedPreferences.edit().remove(phoneNumberBBDD).apply()
        sharedPreferences.edit().remove(passwordBBDD).apply()
        sharedPreferences.edit().remove(profileBBDD).apply()
        sharedPreferences.edit().remove(sessionBBDD).apply()
    }

    fun getEmail(): String? {
        return getProfile()?.email
    }



    companion object {

        /**
         * These keys name values already on disk, so renaming one makes earlier saved data
         * unreachable.
         */
        private const val sessionBBDD: String = "sessionBBDD"
        private const val profileBBDD: String = "profileBBDD"
        private const val phoneNumberBBDD: String = "phoneNumberBBDD"
        private const val passwordBBDD: String = "passwordBBDD"
        private const val buildBBDD: String = "buildBBDD"
        private const val urlEnvironmentV2BBDD: String = "urlEnvironmentV2BBDD"
        private const val tagOneSignal = "user_tag"
        /**
         * The file name is the flavor's passengerApp value with "Preferences" appended; changing
         * either part opens a different file and hides previously saved data.
         */
        private val namePreferences: String = FlavorManagement.getInstance().config.app.passengerApp+"Preferences"
    }


}
