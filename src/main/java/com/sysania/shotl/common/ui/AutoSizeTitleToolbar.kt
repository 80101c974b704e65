package com.sysania.shotl.common.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar whose title shrinks, down to a minimum size, until it fits on one line.
 */
class AutoSizeTitleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Toolbar(context, attrs) {

    /**
     * Each pass that finds the title cut shrinks it by a pixel; the new size asks for another pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val titleView = (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>()
            .firstOrNull { it.text == title } ?: return
        val minSize = 12 * resources.displayMetrics.scaledDensity
        if ((titleView.layout?.getEllipsisCount(0) ?: 0) > 0 && titleView.textSize > minSize) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.textSize - 1)
        }
    }
}
