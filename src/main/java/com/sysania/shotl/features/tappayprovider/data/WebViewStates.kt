/*
 * Sealed set of web view events: three carry the page URL, while None and OnReceivedHttpError
 * carry nothing.
 */
package com.sysania.shotl.features.tappayprovider.data

sealed class WebViewStates {
    object None: WebViewStates()
    object OnReceivedHttpError: WebViewStates()
    class OnPageFinished(val url: String): WebViewStates()
    class OnPageStarted(val url: String): WebViewStates()
    class DoUpdateVisitedHistory(val url: String): WebViewStates()
}
