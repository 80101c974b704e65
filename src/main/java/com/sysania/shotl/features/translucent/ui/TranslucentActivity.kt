/*
 * Shows a short confirmation screen whose title, image and subtitles depend on a
 * TranslucentUseCase taken from the intent, and after five seconds moves on by itself. onCreate
 * reads the use case once and hands it to both the layout builder and the delayed exit, which
 * branch on the same cases. For a cancelled ride the exit reads the "translucentData" extra again,
 * as a different type. The delayed callback is posted on a handler that onDestroy clears.
 */
package com.sysania.shotl.features.translucent.ui

import android.os.Bundle
import com.sysania.shotl.R
import com.sysania.shotl.common.navigation.DirectionsActivity
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityTranslucentBinding
import com.sysania.shotl.features.confirmedride.domain.ConfirmRideScreenParams
import com.sysania.shotl.features.scheduleride.common.domain.ConfirmScheduleRideScreenParams
import com.sysania.shotl.features.scheduleride.common.domain.SRConfirmed
import com.sysania.shotl.features.scheduleride.common.domain.SRCount
import com.sysania.shotl.features.scheduleride.common.domain.SRPayLaterAcivated
import com.sysania.shotl.features.translucent.domain.TranslucentUseCase
import com.sysania.utils.show
import com.sysania.utils.hide
import com.sysania.utils.injection.DependencyProviderUtils

class TranslucentActivity: BaseActivityV2(), DirectionsActivity {

    //region @Properties
    private lateinit var binding: ActivityTranslucentBinding
    private val TAG = "TranslucentActivity"
    /**
     * Posted runnables wait here until they run or onDestroy removes them.
     */
    private val handler = DependencyProviderUtils.provideHandler()
    //endregion

    //region #Override functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranslucentBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)

        var useCase: TranslucentUseCase? = null

        // When the extra is absent or of another type, useCase stays null, and both helpers then
        // take their default branch.
        if (intent.getSerializableExtra("translucentUseCase")is TranslucentUseCase){
            useCase = intent.getSerializableExtra("translucentUseCase")  as? TranslucentUseCase
        }

        buildLayoutDependsOnUseCase(useCase)
        loadAnimationAndExit(useCase)
    }

    override fun onDestroy() {
        // A screen left or recreated before the five seconds moves on no more.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    //endregion

    //region @Private functions
    private fun buildLayoutDependsOnUseCase(useCase : TranslucentUseCase?){
        when (useCase) {
            is TranslucentUseCase.ConfirmScheduleRide -> {
                val translucentData = intent.getSerializableExtra("translucentData") as? ConfirmScheduleRideScreenParams

                translucentData?.let {
                    //Image Section
                    when (translucentData.scheduleRidesConfirmed){
                        is SRConfirmed.AllRidesConfirmedSuccess -> {
                            binding.imgCentral.setImageResource(R.drawable.translucent_tick)
                        }
                        is SRConfirmed.SomeRideConfirmedWithError -> {
                            binding.imgCentral.setImageResource(R.drawable.warning_salmon)
                            binding.txtSubtitle2.show()
                        }
                    }

                    //Pay on board section
                    when(translucentData.payLaterAcivated) {
                        is SRPayLaterAcivated.Yes -> {
                            binding.txtSubtitle1.show()
                            binding.txtSubtitle1.text = getString(R.string.remember_pay_on_board)
                        }
                        is SRPayLaterAcivated.No -> {
                            binding.txtSubtitle1.show()
                            binding.txtSubtitle1.text = getString(R.string.remember_will_be_charged_before)
                        }
                        is SRPayLaterAcivated.None -> {}
                    }

                    //Counter section
                    when (translucentData.scheduleRidesCount) {
                        is SRCount.One -> binding.txtTitle.text = getString(R.string.ride_booked)
                        is SRCount.MoreThanOne -> binding.txtTitle.text = getString(R.string.rides_booked)
                    }
                }
            }

            is TranslucentUseCase.CancelRide -> {
                binding.txtTitle.text = getString(R.string.ride_cancelled)
            }

            //Any other use case
            else -> {
                binding.txtTitle.hide()
            }
        }
    }
    /**
     * Posts a single callback that runs after 5000 ms, navigates by use case, and then sets the
     * fade animations for the transition just started.
     */
    private fun loadAnimationAndExit(useCase: TranslucentUseCase?){

        handler.postDelayed({

            when (useCase) {
                //Is schedule rides?
                is TranslucentUseCase.ConfirmScheduleRide -> {
                    goToLoading()
                }

                is TranslucentUseCase.CancelRide -> {
                    // The same extra key holds ConfirmRideScreenParams here, while the
                    // schedule-ride case reads it as ConfirmScheduleRideScreenParams.
                    val confirmRideScreenParams = intent.getSerializableExtra("translucentData") as? ConfirmRideScreenParams
                    val ride = confirmRideScreenParams?.ride

                    // Only a non-null, non-empty ride id leads to the cancel-reason screen. A
                    // missing params object, ride or id goes to loading, and so does an empty id:
                    // for id "", isEmpty() is true, so the comparison with false fails.
                    if (ride?.id?.isEmpty() == false) {
                        ride.id?.let {
                            goToReasonCancel(rideId = it)
                        }
                    }else{
                        goToLoading()
                    }
                }

                //Any other use case
                else -> {
                    goToLoading()
                }
            }
            // This runs after whichever navigation call was made, so the fade applies to that
            // transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }, 5000)
    }
    //endregion
}
