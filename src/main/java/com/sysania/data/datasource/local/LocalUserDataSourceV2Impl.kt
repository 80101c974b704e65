/*
 * Implements the local account store by delegating each call to a PreferenceAccessor, adding only
 * a null check on profiles. Most names map one to one, but storeProfile, getPhoneNumber and
 * getPassword call differently named accessor methods.
 */
package com.sysania.data.datasource.local

import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User

class LocalUserDataSourceV2Impl(
    private val preferenceAccessor: PreferenceAccessor,
) : LocalUserDataSourceV2 {
    override fun storeBuild(
        build: Int,
    ) {
        preferenceAccessor.storeBuild(build)
    }

    override fun getBuild(): Int {
        return preferenceAccessor.getBuild()
    }

    override fun storeUserSession(session: String) {
        preferenceAccessor.storeUserSession(session)
    }

    /**
     * The accessor returns an empty string when no session is saved, so an absent session comes
     * back as an empty string rather than null.
     */
    override fun getUserSession(): String? {
        return preferenceAccessor.getUserSession()
    }

    override fun storeUrlEnvironmentV2(urlEnvironment: String) {
        preferenceAccessor.storeUrlEnvironmentV2(urlEnvironment)
    }

    override fun getUrlEnvironmentV2(): String {
        return preferenceAccessor.getUrlEnvironmentV2()
    }

    /**
     * A null profile is ignored, so the profile stored before stays in place; deleteUser is what
     * clears it.
     */
    override fun storeProfile(profile: Profile?) {
        profile?.let {
            preferenceAccessor.setProfile(profile)
        }
    }

    override fun getProfile(): Profile? {
        return preferenceAccessor.getProfile()
    }

    override fun getPhoneNumber(): String? {
        return preferenceAccessor.getStoredCompletePhoneNumber()
    }

    override fun storePassword(password: String) {
        preferenceAccessor.storePassword(password)
    }

    override fun getPassword(completePhoneNumber: String?): String? {
        return preferenceAccessor.getStoredPassword(completePhoneNumber)
    }

    override fun storeUser(completePhoneNumber: String, password: String, user: User) {
        preferenceAccessor.storeUser(completePhoneNumber, password, user)
    }

    override fun storeUser(user: User) {
        preferenceAccessor.storeUser(user)
    }

    override fun deleteUser() {
        preferenceAccessor.deleteUser()
    }

    override fun getEmail(): String? {
        return preferenceAccessor.getEmail()
    }
}
