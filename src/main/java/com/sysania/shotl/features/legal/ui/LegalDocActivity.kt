package com.sysania.shotl.features.legal.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.urlLegalDoc
import com.sysania.shotl.databinding.ActivityWebviewBinding
import com.sysania.utils.hide
import com.sysania.utils.show

/** The names of the legal documents on the app's server (see urlLegalDoc). */
const val DOC_TERMS = "terms"
const val DOC_PRIVACY = "privacy"

/**
 * A legal document [doc] for the user's place, in a web view under its title; toolbar back
 * closes it.
 */
abstract class LegalDocActivity(private val doc: String, @StringRes private val titleRes: Int) : BaseActivityV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebviewBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        setTitle(titleRes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.includedProgressBar.progressBar.show()
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.includedProgressBar.progressBar.hide()
            }
        }
        binding.webview.loadUrl(urlLegalDoc(doc, Singleton.instance.currentLocation))
    }
}
