/*
 * Declares the on-device store for build number, session, environment URL, profile, phone number,
 * password and user, so callers can save and read account state without knowing how it is kept.
 */
package com.sysania.data.datasource.local

import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User

interface LocalUserDataSourceV2 {

    fun storeBuild(
        build: Int,
    )
    fun getBuild(): Int
    fun storeUserSession(
        session: String,
    )
    fun getUserSession(): String?

    fun storeUrlEnvironmentV2(urlEnvironment: String)
    fun getUrlEnvironmentV2(): String

    fun storeProfile(profile: Profile?)
    fun getProfile(): Profile?

    fun getPhoneNumber(): String?

    fun storePassword(password: String)
    fun getPassword(completePhoneNumber: String?): String?

    fun storeUser(completePhoneNumber: String, password: String, user: User)
    fun storeUser(user: User)

    fun deleteUser()

    fun getEmail(): String?
}
