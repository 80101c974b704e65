/*
 * Shows the acknowledgments legal page in a WebView screen. onCreate inflates the binding, sets up
 * a toolbar with an up arrow, shows the progress bar, then configures the WebView and starts
 * loading a URL built from the "acknowledgments" key and the current location. Finally it wires
 * the toolbar navigation to close the screen. The progress bar is hidden only when onPageFinished
 * fires. The binding must be assigned first because every later step reads the lateinit property.
 */
package com.sysania.shotl.features.legal.ui

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.common.navigation.DirectionsActivity
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.urlLegalDoc
import com.sysania.shotl.databinding.ActivityWebviewBinding
import com.sysania.utils.Log
import com.sysania.utils.hide
import com.sysania.utils.show

class AcknowledgmentsActivity : BaseActivityV2(), DirectionsActivity {

    private val TAG = "AcknowledgmentsActivity"
    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)

        setToolbar()
        showProgressBar()
        setWebView()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        // An empty title keeps the toolbar free of text beside the up arrow.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showProgressBar() {
        binding.includedProgressBar.progressBar.show()
    }

    private fun setWebView() {
        with(binding.webview.settings) {
            javaScriptEnabled = true
            // Page text is drawn at 80 percent of its normal size. Pinch zoom and on-screen zoom
            // controls let the user enlarge it again.
            textZoom = 80
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = true
            blockNetworkImage = false
            loadsImagesAutomatically = true
        }

        binding.webview.webViewClient = object : WebViewClient() {
            // This is the only place the progress bar shown in onCreate is hidden.
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished")
                hideProgressBar()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                // A failed resource is only logged, and the view is left unchanged.
                Log.d(TAG, "[URL][ERROR]")
            }
        }

        // The page address depends on both the document key and the location currently held in
        // Singleton.
        val url = urlLegalDoc("acknowledgments", Singleton.instance.currentLocation)
        Log.d(TAG, "okhttp: $url")

        binding.webview.loadUrl(url)
    }

    private fun hideProgressBar() {
        binding.includedProgressBar.progressBar.hide()
    }

    private fun setListeners() {
        // Tapping the up arrow finishes the activity rather than navigating to a parent screen.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
