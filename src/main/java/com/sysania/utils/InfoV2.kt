package com.sysania.utils

/**
 * The app and device values that requests carry, read through [Info].
 */
class InfoV2 {

    class App {
        val versionCode: Int
            get() = Info.App().versionCode()
    }

    val app = App()

    private val header = Info.Header()

    fun userAgent(): String = header.userAgent()

    fun acceptanceLanguage(): String = header.acceptanceLanguage()

    fun authorization(session: String): String = header.authorization(session)
}
