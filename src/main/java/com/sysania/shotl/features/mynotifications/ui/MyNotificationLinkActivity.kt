/*
 * Shows a web page inside the app for a link taken from a notification. Callers build the launch
 * intent with getCallingIntent, which stores the address under a private extra key. onCreate then
 * sets up the toolbar, shows a progress bar, reads that extra and loads it into a WebView whose
 * client hides the bar once the page finishes. The toolbar's up button closes the screen.
 */
package com.sysania.shotl.features.mynotifications.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityWebviewBinding
import com.sysania.utils.Log
import com.sysania.utils.hide
import com.sysania.utils.show

class MyNotificationLinkActivity : BaseActivityV2() {

    private val TAG = MyNotificationLinkActivity::class.java.simpleName

    private lateinit var binding: ActivityWebviewBinding
    private lateinit var url: String

    companion object {
        private const val URL = "URL"

        fun getCallingIntent(
            context: Context,
            url: String
        ): Intent {
            val intent = Intent(context, MyNotificationLinkActivity::class.java)
            intent.putExtra(URL, url)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        // The root is stored in the base class's view property before it is set as content.
        view = binding.root
        setContentView(view)
        setToolbar()
        showProgressBar()
        // This must run before setWebView, which loads the lateinit url and would throw if it were
        // still unset.
        getInfoIntent()
        setWebView()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showProgressBar() {
        binding.includedProgressBar.progressBar.show()
    }

    private fun getInfoIntent() {
        // A missing extra makes the cast throw, so this screen must be started through
        // getCallingIntent.
        url = intent.getStringExtra(URL) as String
    }

    private fun setWebView() {
        binding.webview.settings.apply {
            javaScriptEnabled = true
            // Text is rendered at 50 percent of its normal size.
            textZoom = 50
            blockNetworkImage = false
            loadsImagesAutomatically = true
        }
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished")
                hideProgressBar()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // This only logs; the progress bar is hidden only from onPageFinished.
                Log.d(TAG, "[URL][ERROR]")
            }
        }
        binding.webview.loadUrl(url)
    }

    private fun hideProgressBar() {
        binding.includedProgressBar.progressBar.hide()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

}
