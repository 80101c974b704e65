/*
 * Wraps a map view in a FrameLayout that tells the hosting ConfirmedRideActivity whenever a touch
 * gesture starts. The touch then continues through normal dispatch. The listener is taken from the
 * construction context. When that context is not a ConfirmedRideActivity, the cast fails, the
 * listener stays null and touches pass through unreported.
 */
package com.sysania.shotl.features.confirmedride.ui

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import com.sysania.utils.Log

class TouchableWrapper : FrameLayout {

    private var onTouchMap: OnTouchMap? = null

    constructor(context: Context) : super(context) {
        try {
            this.onTouchMap = context as ConfirmedRideActivity
        } catch (e: ClassCastException) {
            Log.getStackTraceString(e)
        }

    }

    interface OnTouchMap {
        fun onMapTouched()
    }


    /**
     * Only ACTION_DOWN, the first finger landing, triggers the callback. Calling super afterwards
     * keeps every event, including that one, flowing to the wrapped children.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTouchMap?.onMapTouched()
        }

        return super.dispatchTouchEvent(event)
    }

}
