/*
 * Shows a web survey for one ride. The WebView loads a form URL built from the survey code, the
 * ride id and the device language, and a progress bar stays visible until a page finishes loading.
 * Both the toolbar's up arrow and the back button leave through goToLoading instead of the default
 * back behaviour.
 */
package com.sysania.shotl.features.survey.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityWebviewBinding
import com.sysania.utils.Log
import com.sysania.utils.hide
import com.sysania.utils.show
import java.util.Locale

class SurveyActivity : BaseActivityV2(){
    private lateinit var binding : ActivityWebviewBinding

    private val TAG = SurveyActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        view = binding.root
        // view must be set first, because the content view is read back from it.
        setContentView(view)
        setToolbar()
        // Shown before the load starts; only onPageFinished in setWebView hides it.
        showProgressBar()
        setWebView()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showProgressBar() = binding.includedProgressBar.progressBar.show()

    private fun setWebView(){
        val surveyCode = intent.getStringExtra("SURVEY_TYPEFORM_CODE")
        // The non-null cast requires the CURRENT_RIDE extra; without it this line throws and the
        // activity fails to start.
        val ride = intent.getSerializableExtra("CURRENT_RIDE") as Ride

        val settings = binding.webview.settings
        settings.run {
            javaScriptEnabled = true
            blockNetworkImage = false
            loadsImagesAutomatically = true
        }

        val typeformUrl = "https://forms.example/to/%1\$s?service=%2\$s&language=%3\$s".format(surveyCode, ride.id ?: "", Locale.getDefault().language)
        Log.d(TAG, "okhttp URL TYPEFORM $typeformUrl")
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs for every finished page load, not only the first.
                hideProgressBar()
            }
        }

        binding.webview.loadUrl(typeformUrl)
    }

    private fun hideProgressBar() = binding.includedProgressBar.progressBar.hide()

    private fun setListeners(){
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Replaces default back handling, so leaving the survey routes through goToLoading rather than
     * just finishing this activity.
     */
    override fun onBackPressed() {
        goToLoading()
    }

}
