package com.sysania.shotl.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.sysania.shotl.R
import kotlin.math.roundToInt

/**
 * An image that acts as a button, with its word (android:text) written after the image inside the
 * view: the word takes the image's clicks and is hidden with it.
 */
class LabeledImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val word = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        .run { (getText(0) ?: "").toString().also { recycle() } }
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sh_gray01)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    private val gap = 4 * resources.displayMetrics.density

    init {
        setPadding(paddingLeft, paddingTop, paddingRight + (gap + paint.measureText(word)).roundToInt(), paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(word, width - paddingRight + gap, (height - paint.ascent() - paint.descent()) / 2, paint)
    }
}
