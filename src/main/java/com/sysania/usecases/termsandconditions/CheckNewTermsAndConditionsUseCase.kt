package com.sysania.usecases.termsandconditions

import com.sysania.data.datasource.cloud.CloudUserDataSourceV2
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.bodies.SaveTerms.BodySaveTerms
import com.sysania.domain.api.shotl.bodies.SaveTerms.BodySaveTermsClientDetails
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.utils.DateManagement
import com.sysania.utils.Info
import com.sysania.utils.common.MyResultV2

/**
 * New terms and conditions that the stored profile has not accepted yet. A passenger who may
 * accept later is asked at most once a day.
 */
class CheckNewTermsAndConditionsUseCase(
    private val localUserDataSourceV2: LocalUserDataSourceV2,
    private val cloudUserDataSourceV2: CloudUserDataSourceV2,
) {
    fun mustShowNewTerms(): Boolean {
        val profile = localUserDataSourceV2.getProfile() ?: return false
        return !profile.termsAccepteds &&
            !(profile.canAcceptLaterTerms && DateManagement.isToday(profile.lastDayLaterButtonClicked))
    }

    fun canAcceptLater(): Boolean = localUserDataSourceV2.getProfile()?.canAcceptLaterTerms == true

    /** "Not now": the day is stored so the notice waits until tomorrow. */
    fun acceptLater() {
        localUserDataSourceV2.getProfile()?.let {
            it.lastDayLaterButtonClicked = System.currentTimeMillis() / 1000
            localUserDataSourceV2.storeProfile(it)
        }
    }

    suspend fun acceptTerms(): MyResultV2<Unit, ApiError> {
        val device = Info.Device()
        val result = cloudUserDataSourceV2.saveTerms(
            BodySaveTerms(
                BodySaveTermsClientDetails(device.osVersion, device.model, device.manufacturer, device.id(), device.name)
            )
        )
        if (result is MyResultV2.Ok) {
            localUserDataSourceV2.getProfile()?.let {
                it.termsAccepteds = true
                localUserDataSourceV2.storeProfile(it)
            }
        }
        return result
    }
}
