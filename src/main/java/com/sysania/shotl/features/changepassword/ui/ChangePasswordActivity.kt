/*
 * Form screen for changing the password. The toolbar's save item sends the three field texts to
 * ChangePasswordViewModel, and the screen finishes as soon as passwordChanged turns true. Form
 * state from the view model is observed through observeFormViewModel, and the back arrow simply
 * finishes.
 */
package com.sysania.shotl.features.changepassword.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeFormViewModel
import com.sysania.shotl.databinding.ActivityChangePasswordBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Changes the password with the toolbar's save action, then closes. */
class ChangePasswordActivity : BaseActivityV2() {

    private lateinit var binding: ActivityChangePasswordBinding
    private val viewModel: ChangePasswordViewModel by viewModel()

    override fun observeNavigation() = observeFormViewModel(viewModel) { null }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.change_password)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Collects only while started; because passwordChanged is a StateFlow, a true value
        // already set when the screen comes back is seen at once and closes it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.passwordChanged.collect { if (it) finish() } }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Added in code with SHOW_AS_ACTION_ALWAYS so the save action always sits on the toolbar
        // rather than in the overflow.
        menu.add(Menu.NONE, R.id.action_save_password, Menu.NONE, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, such as the home arrow, goes to the default handling.
        if (item.itemId != R.id.action_save_password) return super.onOptionsItemSelected(item)
        binding.run {
            // Sends the raw texts; whether the two new passwords match is checked by the view
            // model, not here.
            viewModel.changePassword(password.text.toString(), newPassword1.text.toString(), newPassword2.text.toString())
        }
        return true
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ChangePasswordActivity::class.java)
    }
}
