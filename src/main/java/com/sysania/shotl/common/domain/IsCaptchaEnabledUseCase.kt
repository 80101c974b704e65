package com.sysania.shotl.common.domain

import com.sysania.data.datasource.cloud.CloudUserDataSourceV2
import com.sysania.utils.common.MyResultV2

/**
 * Whether signing up asks for a captcha first, as the app's settings on the server say; settings
 * that can't be read mean no captcha.
 */
class IsCaptchaEnabledUseCase(private val cloudUserDataSourceV2: CloudUserDataSourceV2) {
    suspend operator fun invoke(appName: String): Boolean =
        (cloudUserDataSourceV2.getAppSettings(appName) as? MyResultV2.Ok)?.value?.registerCaptcha == true
}
