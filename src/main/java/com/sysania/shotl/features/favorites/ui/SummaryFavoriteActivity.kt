/*
 * Receives a place, the current location and the flow name through getCallingIntent. It shows the
 * place's address and saves the place under the typed name through FavoritesViewModel. When the
 * view model's saved flow turns true, returnToInitFlow reopens the screen named by the flow and
 * finishes this one.
 */
package com.sysania.shotl.features.favorites.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.common.ui.setBackToolbar
import com.sysania.shotl.databinding.ActivitySummaryFavoriteBinding
import com.sysania.shotl.features.addresssearcher.ui.AddressSearcherActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chosen place takes a name and is saved as a favorite; then the user is back where the flow
 * began ([initFlow]: the favorites list or the address searcher).
 */
class SummaryFavoriteActivity : BaseActivityV2() {

    private val viewModel: FavoritesViewModel by viewModel()
    private lateinit var binding: ActivitySummaryFavoriteBinding

    /**
     * A missing place leaves the address empty and makes Save do nothing.
     */
    private val place by lazy { intent.getSerializableExtra(FAVORITE_PLACE) as Place? }
    private val currentLocation by lazy { intent.getSerializableExtra(CURRENT_LOCATION) as ShotlLocation? }
    private val initFlow by lazy { intent.getStringExtra(INIT_FLOW) }

    override fun observeNavigation() {
        observeBaseViewModel(viewModel) { binding.includedProgressBar.progressBar }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySummaryFavoriteBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setBackToolbar(binding.toolbar, getString(R.string.add_favorite))
        binding.txtAddress.text = place?.location?.addr
        binding.btnSave.setOnClickListener {
            // Only a place with a location can be saved; the name is checked in the view model.
            place?.location?.let { viewModel.createFavorite(binding.etFavName.text.toString(), it) }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // saved starts false and is set only by a successful create of this screen's own
                // view model, so the first emission does not navigate.
                viewModel.saved.collect { if (it) returnToInitFlow() }
            }
        }
    }

    private fun returnToInitFlow() {
        // For example, an initFlow equal to MyFavoritesActivity.TAG reopens the list. Null or any
        // other value goes to main.
        val back = when (initFlow) {
            MyFavoritesActivity.TAG -> MyFavoritesActivity.getCallingIntent(this)
            // Without a location, an empty ShotlLocation is passed.
            AddressSearcherActivity.TAG -> AddressSearcherActivity.getCallingIntent(this, currentLocation ?: ShotlLocation())
            else -> return goToMain().also { finish() }
        }
        // With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the screens above it
        // removed and receives the intent, instead of a new copy being created.
        startActivity(back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    companion object {
        private const val FAVORITE_PLACE = "FAVORITE_PLACE"
        private const val CURRENT_LOCATION = "CURRENT_LOCATION"
        private const val INIT_FLOW = "INIT_FLOW"

        /**
         * from is stored under FROM, which this screen does not read.
         */
        fun getCallingIntent(
            context: Context, favoritePlace: Place?, currentLocation: ShotlLocation?, from: String, initFlow: String
        ): Intent = Intent(context, SummaryFavoriteActivity::class.java)
            .putExtra(FAVORITE_PLACE, favoritePlace)
            .putExtra(CURRENT_LOCATION, currentLocation)
            .putExtra("FROM", from)
            .putExtra(INIT_FLOW, initFlow)
    }
}
