/*
 * Turns the web view client's callbacks into one state flow holding the latest page event,
 * starting at None. Each client from initWebView writes into that same flow, and readers get only
 * the newest state.
 */
package com.sysania.shotl.features.tappayprovider.data

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The states of the payment page's web view, as its client reports them.
 */
class TapProviderDataSource {
    private val _states = MutableStateFlow<WebViewStates>(WebViewStates.None)
    val states: StateFlow<WebViewStates> = _states

    fun initWebView(): WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            _states.value = WebViewStates.OnPageStarted(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            _states.value = WebViewStates.OnPageFinished(url)
        }

        // Also reports address changes that load no new page.
        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            _states.value = WebViewStates.DoUpdateVisitedHistory(url)
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            // Errors of images, scripts and other subresources are ignored; only the main page's
            // error is reported.
            if (request.isForMainFrame) _states.value = WebViewStates.OnReceivedHttpError
        }
    }
}
