package com.sysania.shotl.features.loading.domain

import com.sysania.data.datamanager.api.shotl.ShotlServiceGenerator
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.utils.Environments
import com.sysania.utils.FlavorManagement

/**
 * Which server the app talks to: one of the known environments, or a LOCAL one at an address
 * given by the user (host or host:port), whose route directions come from the same server. The
 * choice is stored, and applied again by [reloadEnvironment] at each start.
 */
class ReloadEnvironmentsUrlUseCase(
    private val localUserDataSourceV2: LocalUserDataSourceV2,
    private val shotlServiceGenerator: ShotlServiceGenerator,
) {
    private val defaultDirectionsUrl = FlavorManagement.getInstance().config.directionsUrl

    private val storedUrl: String
        get() = localUserDataSourceV2.getUrlEnvironmentV2()

    val nameEnvironment: String
        get() = when {
            storedUrl.isEmpty() -> Environments.APIV2.NONE.name
            else -> Environments.APIV2.values().firstOrNull { it.url == storedUrl }?.name ?: LOCAL
        }

    fun reloadEnvironment() {
        val url = storedUrl.ifEmpty { Environments.APIV2.PRO.url }
        shotlServiceGenerator.reloadEnvironments(url)
        FlavorManagement.getInstance().config.directionsUrl =
            if (nameEnvironment == LOCAL) url else defaultDirectionsUrl
    }

    private fun setEnvironment(url: String) {
        localUserDataSourceV2.storeUrlEnvironmentV2(url)
        reloadEnvironment()
    }

    fun setEnvironmentDefault() = setEnvironment("")

    fun setEnvironmentSTAGING() = setEnvironment(Environments.APIV2.STAGING.url)

    fun setEnvironmentPRO() = setEnvironment(Environments.APIV2.PRO.url)

    fun setEnvironmentSANDBOX() = setEnvironment(Environments.APIV2.SANDBOX.url)

    fun setEnvironmentLOCAL(ip: String) = setEnvironment("http://${ip.trim().trimEnd('/')}/")

    /** The address of the stored LOCAL environment, "" for any other. */
    fun getUrlLocal(): String =
        if (nameEnvironment == LOCAL) storedUrl.removePrefix("http://").trimEnd('/') else ""

    companion object {
        const val LOCAL = "LOCAL"
    }
}
