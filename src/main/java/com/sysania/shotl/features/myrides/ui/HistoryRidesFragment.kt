/*
 * Pages past rides into one adapter. The first page replaces the list, both on first creation and
 * on swipe. Scrolling to the last row asks for the next page with the row count as the offset, and
 * the adapter appends that page. An empty page stops further requests until the list is reloaded.
 */
package com.sysania.shotl.features.myrides.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseFragment
import com.sysania.shotl.databinding.FragmentHistoryRidesBinding
import com.sysania.utils.hide
import com.sysania.utils.show
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Past rides, newest first: swipe to refresh, the next page loads when the last row shows, and
 * "repeat" opens choose ride with that ride's places.
 */
class HistoryRidesFragment : BaseFragment(), IHistoryRides.View {

    private val viewModel: HistoryRidesViewModel by viewModel()
    private lateinit var binding: FragmentHistoryRidesBinding
    private lateinit var adapter: HistoryRidesAdapter

    /** False once a page came back empty, so the end of the history asks no more. */
    private var morePages = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryRidesBinding.inflate(inflater, container, false)
        adapter = HistoryRidesAdapter(this, requireContext(), viewModel)
        binding.rvHistories.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { loadFirstPage() }
        binding.rvHistories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Assumes the list uses a LinearLayoutManager; another layout manager would fail
                // this cast.
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Only downward scrolls that reach the last row ask, and not while a load runs, so
                // the same page is not asked for twice.
                if (dy > 0 && morePages && !viewModel.showLoading.value && last == adapter.itemCount - 1)
                    // The offset is the number of rows shown: with 20 rows, the request skips 20
                    // and asks for the next ones.
                    viewModel.getMoreHistoryRides(adapter.itemCount)
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeMyRides(viewModel) {
            launch {
                viewModel.showRides.collect { rides ->
                    rides ?: return@collect
                    if (rides.isEmpty()) binding.emptyMsg.show() else binding.emptyMsg.hide()
                    adapter.setHistoryRides(rides)
                }
            }
            launch {
                viewModel.showMoreRides.collect { rides ->
                    rides ?: return@collect
                    // A page with rides keeps paging on; an empty one stops it.
                    morePages = rides.isNotEmpty()
                    adapter.addHistoryRides(rides)
                }
            }
            launch { viewModel.showError.collect { it?.let { showToast(it.msg()) } } }
        }
        // Only on first creation; a recreated view starts no load here.
        if (savedInstanceState == null) loadFirstPage()
    }

    private fun loadFirstPage() {
        // Reset before reloading, so a history that had ended can page again after a refresh.
        morePages = true
        viewModel.getInitialHistoryRides().invokeOnCompletion { binding.swipeRefresh.isRefreshing = false }
    }

    /**
     * Both kinds are shown the same way, as a toast of their message.
     */
    private fun HistoryRidesViewModel.UIError.msg() = when (this) {
        is HistoryRidesViewModel.UIError.Toast -> msg
        is HistoryRidesViewModel.UIError.Snackbar -> msg
    }

    override fun repeatRide(ride: Ride) {
        viewModel.repeatRide(ride)
    }

    companion object {
        fun newInstance(): Fragment = HistoryRidesFragment()
    }
}
