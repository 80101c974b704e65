/*
 * Shows the thank-you layout and posts a delayed start of the map screen on the provided handler.
 * After SHOW_MILLIS the map opens in a cleared task. onDestroy drops every pending callback on
 * that handler, so leaving the screen first cancels the jump to the map.
 */
package com.sysania.shotl.features.reasoncancel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityConfirmedCanceledReasonBinding
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import com.sysania.utils.injection.DependencyProviderUtils

/** Thanks the passenger for the reason, then goes on to the map, leaving the cancelled ride's screens behind. */
class ConfirmedCanceledReasonActivity : BaseActivityV2() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, ConfirmedCanceledReasonActivity::class.java)

        /**
         * How long the thank-you stays up, in milliseconds: three seconds.
         */
        private const val SHOW_MILLIS = 3000L
    }

    /**
     * The same handler both posts the jump to the map and has it removed in onDestroy.
     */
    private val handler = DependencyProviderUtils.provideHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = ActivityConfirmedCanceledReasonBinding.inflate(layoutInflater).root
        setContentView(view)
        handler.postDelayed({
            startActivity(MapServiceActivity.getCallingIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }, SHOW_MILLIS)
    }

    override fun onDestroy() {
        // A null token removes all pending callbacks and messages on this handler, so the delayed
        // start cannot fire after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
