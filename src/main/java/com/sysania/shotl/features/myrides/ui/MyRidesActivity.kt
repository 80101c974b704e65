/*
 * Shows the rider's rides on a two-page pager, current rides and history, under a toolbar with
 * custom tab views, and briefly shows a fading banner when connectivity is missing or slow.
 * onCreate inflates the view binding first, then sets up the toolbar, the pager adapter and the
 * listeners, because each of these reads the binding. On every start a ConnectivityChecker is run
 * with this activity as its consumer, and showMsgNoConnectivity picks the banner text from the
 * signal type. Activity results are passed on to every fragment in the fragment manager so the
 * pages can react to them.
 */
package com.sysania.shotl.features.myrides.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysania.domain.entities.SignalType
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityMyRidesBinding
import com.sysania.usecases.device_app.ConnectivityChecker
import com.sysania.utils.Log
import com.sysania.utils.hide
import com.sysania.utils.setImageAndColor
import com.sysania.utils.show
import com.google.android.material.tabs.TabLayoutMediator
import com.sysania.shotl.R

class MyRidesActivity: BaseActivityV2(), IMyRides.View, ConnectivityChecker.Consumer {
    private val TAG = "MyRidesActivity"

    private lateinit var binding: ActivityMyRidesBinding

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, MyRidesActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRidesBinding.inflate(layoutInflater)
        // Stores the root in the view property inherited from BaseActivityV2 before making it the
        // content view.
        view = binding.root
        setContentView(view)
        setToolbar()
        setAdapter()
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        // A new checker is built on each start, so the check runs again every time the activity
        // returns to the foreground.
        ConnectivityChecker(this).execute()
    }

    override fun showMsgNoConnectivity(signalType: SignalType.Connectivity) {
        binding.layoutAlertNoConnectivity.show()
        when (signalType) {
            SignalType.Connectivity.NO_SIGNAL -> {
                binding.includedLayoutConnectivity.txtNoSignal.text =
                        getString(R.string.no_network_connection)
            }
            SignalType.Connectivity.LOW -> {
                binding.includedLayoutConnectivity.txtNoSignal.text =
                        getString(R.string.slow_network_connection)
            }
            else -> {
                binding.includedLayoutConnectivity.txtNoSignal.text =
                        getString(R.string.no_network_connection)
            }
        }
        // Show the alert, then fade it out after a short delay
        binding.layoutAlertNoConnectivity.alpha = 1.0f
        // Alpha is reset to 1 first so a repeated call starts from fully visible even mid-fade;
        // the banner then stays for 2000 ms and fades linearly over 1000 ms, reaching alpha 0
        // about 3 s after the call without changing its visibility.
        binding.layoutAlertNoConnectivity.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(1_000)
                .alpha(0.0f)
                .setStartDelay(2_000)
                .start()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.my_rides)

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))

        // The up arrow shown here is wired to onBackPressed in setListeners.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setAdapter() {
        binding.pager.adapter =
                FragmentAdapter(this)
        // Inflated with a null parent, so the root gets no layout params; both tab views come out
        // of this one inflated layout.
        val inflatedView = getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.tablayout_custom_view, null, false)
        val tabCurrent = inflatedView.findViewById<LinearLayout>(R.id.tab_current)
        val tabHistory = inflatedView.findViewById<LinearLayout>(R.id.tab_history)

        tabCurrent.findViewById<ImageView>(R.id.img_tab_current).setImageAndColor(
                R.drawable.ic_car_salmon,
                R.color.colorPrimary
        )
        tabHistory.findViewById<ImageView>(R.id.img_tab_history).setImageAndColor(
                R.drawable.ic_menu_history,
                R.color.colorPrimary
        )
        // Positions 0 and 1 here must match the two pages of FragmentAdapter; attach links the
        // tabs to the pager so selecting one moves the other.
        TabLayoutMediator(
                binding.tabLayout, binding.pager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    when (position) {
                        0 -> tab.customView = tabCurrent
                        1 -> tab.customView = tabHistory
                    }
                }).attach()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun showProgressBar() {
        binding.includedProgressBar.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.progressBar.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "requestCode: $requestCode - resultCode: $resultCode")
        // Forward the result to every hosted fragment
        for (fragment: Fragment in supportFragmentManager.fragments) {
            // Each fragment receives every result whatever its request code, so a fragment must
            // check the code itself.
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * FragmentStateAdapter asks for fragments by position as pages are needed; the else branch
     * returns current rides, though getItemCount limits positions to 0 and 1.
     */
    class FragmentAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CurrentRidesFragment.newInstance()
                1 -> HistoryRidesFragment.newInstance()
                else -> CurrentRidesFragment.newInstance()
            }
        }

        /**
         * This count has to agree with the two tab positions configured in setAdapter.
         */
        override fun getItemCount(): Int {
            return 2
        }
    }
}
