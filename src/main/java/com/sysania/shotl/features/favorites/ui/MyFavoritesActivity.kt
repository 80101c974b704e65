/*
 * Shows the user's favorites in a PlaceAdapter and handles managing them. The list is loaded again
 * in every onResume, and the places flow of FavoritesViewModel fills the adapter. Choosing a
 * favorite opens a two-item dialog that leads either to a rename dialog or to a delete
 * confirmation. Each of these ends in a view model call that reloads the list on success.
 */
package com.sysania.shotl.features.favorites.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.common.ui.setBackToolbar
import com.sysania.shotl.databinding.ActivityMyFavoritesBinding
import com.sysania.shotl.databinding.PopupAreYouSureDeleteFavoriteBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The user's favorites and the "add" slot; a favorite's popup renames or deletes it. */
class MyFavoritesActivity : BaseActivityV2(), IMyFavorites.View {

    private val viewModel: FavoritesViewModel by viewModel()
    private lateinit var binding: ActivityMyFavoritesBinding
    /**
     * Built with this screen as its callback target and TAG passed in.
     */
    private val adapter = PlaceAdapter(this, TAG)

    override fun observeNavigation() {
        // The lambda looks up the progress bar from the binding.
        observeBaseViewModel(viewModel) { binding.includedProgressBar.progressBar }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFavoritesBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setBackToolbar(binding.toolbar, getString(R.string.my_favorites))
        binding.rvPlaces.adapter = adapter
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.places.collect { places -> places?.let { adapter.setPlaces(it) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on each resume, rather than once in onCreate, also refreshes the list when the
        // add flow brings this screen back to the front.
        viewModel.getFavorites()
    }

    override fun returnToMain() = finish()

    /**
     * Uses the location held by the Singleton. TAG serves as the flow name, which
     * SummaryFavoriteActivity later matches to come back here.
     */
    override fun goToAddFavorite() = goToAddFavorite(Singleton.getInstance().currentLocation, TAG)

    override fun showPopupManageFavorite(place: Place) {
        // which is the tapped item index: 0 is rename and any other index is delete, following the
        // array order.
        AlertDialog.Builder(this, R.style.myDialog)
            .setTitle(place.name)
            .setItems(arrayOf(getString(R.string.rename), getString(R.string.delete))) { _, which ->
                if (which == 0) showPopupRenameFavorite(place) else showPopupDeleteFavorite(place)
            }
            .show()
    }

    private fun showPopupRenameFavorite(place: Place) {
        // Prefilled with the current name; its text is read only when Save is tapped.
        val name = EditText(this).apply {
            id = R.id.et_fav_name
            setText(place.name)
            hint = getString(R.string.favorite_name)
        }
        // Save passes the text unchecked; the view model rejects a blank name with a toast and
        // trims any other.
        AlertDialog.Builder(this, R.style.myDialog)
            .setTitle(R.string.rename_favorite)
            .setView(name)
            .setPositiveButton(R.string.save) { _, _ -> viewModel.renameFavorite(place, name.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showPopupDeleteFavorite(place: Place) {
        // A plain Dialog with a custom layout; it is dismissed before the delete request starts.
        val dialog = Dialog(this)
        val popup = PopupAreYouSureDeleteFavoriteBinding.inflate(layoutInflater)
        dialog.setContentView(popup.root)
        popup.btnNo.setOnClickListener { dialog.dismiss() }
        popup.btnYes.setOnClickListener {
            dialog.dismiss()
            viewModel.deleteFavorite(place)
        }
        dialog.show()
    }

    companion object {
        /**
         * Also passed as the flow name, so that SummaryFavoriteActivity returns here after saving.
         */
        const val TAG = "MyFavoritesActivity"

        fun getCallingIntent(context: Context): Intent = Intent(context, MyFavoritesActivity::class.java)
    }
}
