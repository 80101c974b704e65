/*
 * Lists the areas passed in the intent and lets the user pick one. The ride from the intent seeds
 * the view model. The area list is kept in the view model, so it outlives activity recreation.
 * Each tap clears the adapter's earlier selections before the tapped area goes to selectArea.
 */
package com.sysania.shotl.features.areas.overlappingareas.ui

import android.content.Intent
import android.os.Bundle
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.common.ui.observeBaseViewModel
import com.sysania.shotl.databinding.ActivityOverlappingAreasBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The areas that hold both the pickup and the dropoff, with what each offers; a tap takes the ride
 * to choose ride in that area.
 */
class OverlappingAreasActivity : BaseActivityV2() {

    private lateinit var binding: ActivityOverlappingAreasBinding
    /**
     * The ride under CURRENT_RIDE, as written by addExtrasToIntent, is the view model's
     * constructor parameter; a missing extra fails the cast.
     */
    private val viewModel: OverlappingAreasViewModel by viewModel { parametersOf(intent.getSerializableExtra("CURRENT_RIDE") as Ride) }

    override fun observeNavigation() = observeBaseViewModel(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOverlappingAreasBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.select_your_area)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Copies the intent's areas only while the view model's list is empty, so a recreated
        // activity reuses that list instead of appending the same areas again.
        @Suppress("UNCHECKED_CAST")
        if (viewModel.overlappingAreas.isEmpty()) viewModel.overlappingAreas.addAll(intent.getSerializableExtra("AREAS") as List<Area>)
        // Declared before it is assigned so the click lambda can call back into the adapter it is
        // passed to.
        lateinit var adapter: OverlappingAreasAdapter
        adapter = OverlappingAreasAdapter({ area ->
            adapter.clearPossiblesSelections()
            viewModel.selectArea(area)
        }, viewModel.overlappingAreas)
        binding.rvOverlappingAreas.adapter = adapter
    }

    companion object {
        /**
         * Copies the areas into an ArrayList, which is Serializable, for the AREAS extra that
         * onCreate reads back.
         */
        fun addExtrasToIntent(intent: Intent, ride: Ride, areas: List<Area>): Intent =
            intent.putExtra("CURRENT_RIDE", ride).putExtra("AREAS", ArrayList(areas))
    }
}
