/*
 * Loads the contact info of the area at the current location, shows the rows it fills, and turns
 * taps into dialer, mail or web-page screens. When more than one area comes back, a spinner
 * appears. Its selection goes to selectArea by position, which matches the list the spinner was
 * built from.
 */
package com.sysania.shotl.features.contact.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.common.ui.setBackToolbar
import com.sysania.shotl.databinding.ActivityContactUsBinding
import com.sysania.utils.Info
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The contact info of the user's area: phone (opens the dialer), email (opens the mail app),
 * contact times and the area's web page (opens [ContactInfoUrlActivity]), each shown when given.
 */
class ContactInfoActivity : BaseActivityV2() {

    private val viewModel: ContactInfoViewModel by viewModel()
    private lateinit var binding: ActivityContactUsBinding

    override fun observeNavigation() {
        observeBaseViewModel(viewModel) { binding.includedProgressBar.progressBar }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout, sets it as content and returns its binding in one step.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        view = binding.root
        setBackToolbar(binding.toolbar, getString(R.string.contact_us))
        binding.versionName.text = Info.App().versionName()
        setListeners()
        // The call row hides for a null or empty phone.
        viewModel.contactInfoData.observe(this) { area ->
            binding.relativeCallUs.visibility = if (area.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        lifecycleScope.launch {
            viewModel.areas.collect { areas ->
                binding.relativeSelectArea.visibility = if (areas.size > 1) View.VISIBLE else View.GONE
                binding.spAreas.adapter = ArrayAdapter(
                    this@ContactInfoActivity, android.R.layout.simple_spinner_dropdown_item, areas.map { it.areaName.orEmpty() })
            }
        }
        // Requested only on first creation; after recreation the view model already holds the
        // data.
        if (savedInstanceState == null) viewModel.getContactInfo(Singleton.getInstance().currentLocation)
    }

    private fun setListeners() {
        binding.relativeCallUs.setOnClickListener {
            // Dial and mail take their address from the last loaded info; with none, the URI
            // carries only the scheme.
            open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewModel.contactInfoData.value?.phone.orEmpty())))
        }
        binding.layoutContactEmail.setOnClickListener {
            open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + viewModel.contactInfoData.value?.email.orEmpty())))
        }
        binding.txtExternalInfoUrl.setOnClickListener {
            // Without a web address the tap does nothing.
            viewModel.contactInfoData.value?.externalInfoUrl?.let { goToContactInfoUrl(it) }
        }
        binding.spAreas.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Spinner positions follow the order of the areas list the adapter was built from.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                viewModel.selectArea(position)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the intent, a toast is shown instead of leaving the exception
            // uncaught.
            showToast(null)
        }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ContactInfoActivity::class.java)
    }
}
