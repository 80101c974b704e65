/*
 * Lets the user type a search text and shows the places found in a PlaceAdapter, or jump to the
 * map instead. The current location and the flow name arrive as extras and are handed on unchanged
 * to the map or summary screen, so the summary can return to where the flow began. Each text
 * change asks FavoritesViewModel to search near the current location, and its places flow fills
 * the adapter. Picking a place comes back through IAddFavorite into goToSummaryFavorite.
 */
package com.sysania.shotl.features.favorites.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.common.ui.setBackToolbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Finds the place of a new favorite by searching, or hands over to picking it on the map. */
class AddFavoriteActivity : BaseActivityV2(), IAddFavorite {

    private val viewModel: FavoritesViewModel by viewModel()
    /**
     * Built with this screen as its callback target and TAG passed in.
     */
    private val adapter = PlaceAdapter(this, TAG)
    /**
     * Read lazily from the intent. A missing extra is null, and the view model then searches
     * around 0.0, 0.0.
     */
    private val currentLocation by lazy { intent.getSerializableExtra(CURRENT_LOCATION) as ShotlLocation? }
    /**
     * A missing flow becomes an empty string, which matches no TAG in SummaryFavoriteActivity's
     * returnToInitFlow and so leads to main.
     */
    private val initFlow by lazy { intent.getStringExtra(INIT_FLOW).orEmpty() }

    override fun observeNavigation() {
        // Observed without a progress bar, unlike the other favorites screens.
        observeBaseViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = layoutInflater.inflate(R.layout.activity_add_favorite, null)
        setContentView(view)
        setBackToolbar(findViewById(R.id.toolbar), getString(R.string.add_favorite))
        findViewById<RecyclerView>(R.id.rv_places).adapter = adapter
        // Every change starts a search; the view model cancels the previous one and clears the
        // list for texts under three letters.
        findViewById<EditText>(R.id.et_search).doAfterTextChanged { viewModel.searchPlaces(it.toString(), currentLocation) }
        findViewById<android.view.View>(R.id.txt_on_the_map).setOnClickListener {
            // The map screen's back opens this screen again.
            goToMapFavorite(currentLocation, initFlow)
            finish()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The initial null is skipped, so the list keeps its content until the first
                // search writes one.
                viewModel.places.collect { places -> places?.let { adapter.setPlaces(it) } }
            }
        }
    }

    /**
     * Adds TAG as the origin to the place, location and flow.
     */
    override fun goToSummaryFavorite(place: Place) = goToSummaryFavorite(place, currentLocation, TAG, initFlow)

    companion object {
        const val TAG = "AddFavoriteActivity"
        private const val CURRENT_LOCATION = "CURRENT_LOCATION"
        private const val INIT_FLOW = "INIT_FLOW"

        fun getCallingIntent(context: Context, currentLocation: ShotlLocation?, initFlow: String): Intent =
            Intent(context, AddFavoriteActivity::class.java)
                .putExtra(CURRENT_LOCATION, currentLocation)
                .putExtra(INIT_FLOW, initFlow)
    }
}
