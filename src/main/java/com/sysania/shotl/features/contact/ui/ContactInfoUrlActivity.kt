/*
 * Shows a web page whose address comes from the URL extra set by getCallingIntent. A progress bar
 * is shown while the page loads and hidden once the page has finished loading.
 */
package com.sysania.shotl.features.contact.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.setBackToolbar
import com.sysania.shotl.databinding.ActivityWebviewBinding
import com.sysania.utils.hide
import com.sysania.utils.show

/** The area's web page, in a web view. */
class ContactInfoUrlActivity : BaseActivityV2() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setBackToolbar(binding.toolbar)
        // The bar is shown before loading starts and hidden only in onPageFinished, so a page that
        // never finishes leaves it on screen.
        binding.includedProgressBar.progressBar.show()
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.includedProgressBar.progressBar.hide()
            }
        }
        // A missing extra becomes an empty string, so loadUrl gets a non-null value.
        binding.webview.loadUrl(intent.getStringExtra(URL).orEmpty())
    }

    companion object {
        private const val URL = "URL"

        /**
         * The URL key is private, so this is the only way to put the address in the shown code.
         */
        fun getCallingIntent(context: Context, url: String): Intent =
            Intent(context, ContactInfoUrlActivity::class.java).putExtra(URL, url)
    }
}
