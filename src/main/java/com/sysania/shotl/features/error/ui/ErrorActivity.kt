/*
 * Shows a full-screen error layout whose toolbar back arrow simply closes the screen, and callers
 * start it with the intent from getCallingIntent. onCreate inflates the view binding first,
 * because setToolbar and setListeners both read that lateinit field and would throw if it were
 * still unset.
 */
package com.sysania.shotl.features.error.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysania.shotl.common.navigation.DirectionsActivity
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityErrorBinding

class ErrorActivity : BaseActivityV2(), DirectionsActivity {

    private lateinit var binding: ActivityErrorBinding
    private val TAG = "ErrorActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityErrorBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setToolbar()
        setListeners()

    }

    private fun setToolbar() = binding.run {
        // Toolbar
        setSupportActionBar(toolbar)
        // Sets a blank title so the toolbar shows only the up arrow.
        setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ErrorActivity::class.java)
        }
    }


    private fun setListeners() = binding.run {
        toolbar.setNavigationOnClickListener { finish() }
    }

}
