/*
 * Profile screen bound to its view model through data binding, with an edit/save toolbar action.
 * The view model's editable flag drives the mode: its changes rebuild the menu, the action's label
 * follows it, and the wheelchair checkbox toggles only while it is true. The wheelchair choice is
 * kept here and sent with the name and email on save. Logout and account deletion go to the view
 * model.
 */
package com.sysania.shotl.features.profile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeFormViewModel
import com.sysania.shotl.databinding.ActivityProfileBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's profile: the toolbar's edit action makes it editable (and the password changeable),
 * then saves it; log out and delete the account.
 */
class ProfileActivity : BaseActivityV2() {

    private lateinit var binding: ActivityProfileBinding
    private val viewModel: ProfileViewModel by viewModel()
    /**
     * Local copy of the choice, set from the profile at creation and toggled by the checkbox.
     */
    private var wheelchair = false

    override fun observeNavigation() = observeFormViewModel(viewModel) { binding.includedProgressBar.progressBar }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        // Needed so that the layout's bindings to the view model update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        view = binding.root
        setContentView(view)
        // Read only once: if the profile is not loaded yet, this starts as false.
        wheelchair = viewModel.profileData.value?.wheelchair == true
        setSupportActionBar(binding.toolbar)
        setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        showWheelchair()
        binding.btnWheelchair.setOnClickListener {
            // Taps outside edit mode change nothing.
            if (viewModel.editable.value) {
                wheelchair = !wheelchair
                showWheelchair()
            }
        }
        binding.txtChangePassword.setOnClickListener { goToChangePassword() }
        binding.btnLogout.setOnClickListener { viewModel.logout() }
        binding.txtDeleteAccount.setOnClickListener {
            AlertDialog.Builder(this, R.style.myDialog)
                .setMessage(R.string.delete_account_question)
                .setPositiveButton(R.string.yes) { _, _ -> viewModel.deleteAccount() }
                .setNegativeButton(R.string.no, null)
                .show()
        }
        lifecycleScope.launch {
            // Each change rebuilds the menu so its label switches between edit and save.
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.editable.collect { invalidateOptionsMenu() } }
        }
    }

    private fun showWheelchair() = binding.btnWheelchair.setImageResource(if (wheelchair) R.drawable.checkbox_on else R.drawable.checkbox_off)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_edit_profile, Menu.NONE, if (viewModel.editable.value) R.string.save else R.string.edit)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item goes to the base handling.
        if (item.itemId != R.id.action_edit_profile) return super.onOptionsItemSelected(item)
        if (viewModel.editable.value) {
            // Sends the fields' current text and the local wheelchair choice.
            viewModel.save(binding.etFullname.text.toString(), binding.etEmail.text.toString(), wheelchair)
        } else {
            // Only asks the view model to enter edit mode; the menu updates when editable changes.
            viewModel.edit()
        }
        return true
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ProfileActivity::class.java)
    }
}
