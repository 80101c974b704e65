@file:JvmName("DrawableManagementKt")

package com.sysania.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * Tints and shows the resource, falling back to the untinted resource when loading fails.
 */
fun ImageView.drawColor(context: Context, resource: Int, color: Int) {
    val drawable = ContextCompat.getDrawable(context, resource)
    if (drawable != null) {
        this.setImageDrawable(
                drawable.drawColor(context, color)
        )
    } else {
        this.setImageResource(resource)
    }
}

/**
 * Changes the receiver's color filter and returns the same instance for chaining. Needs a positive
 * intrinsic size for createBitmap.
 */
fun Drawable.drawColor(context: Context, color: Int): Drawable {
    val b = Bitmap.createBitmap(
        intrinsicWidth, intrinsicHeight,
            Bitmap.Config.ARGB_8888
    )
    val c = Canvas(b)
    setColorFilter(
            ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP
    )
    draw(c)
    return this
}
