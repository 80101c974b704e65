/*
 * Tints drawables by resolving a color resource and setting it as a SRC_ATOP color filter. The
 * drawables then go to an ImageView or back to the caller. Each tint path also draws the drawable
 * once into a throwaway bitmap sized to its intrinsic width and height; the filter on the drawable
 * is what carries the color.
 */
package com.sysania.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat

object DrawableManagement {
    /**
     * Falls back to the untinted resource when the drawable cannot be loaded. The tint goes on this
     * view's own copy (mutate), not on the state that the resource's other drawables share.
     */
    fun setImageDrawable(context: Context, view: ImageView, resource: Int, color: Int) {
        val drawable = ContextCompat.getDrawable(context, resource)?.mutate()
        if (drawable != null) {
            printDrawable(context, drawable, color)
            view.setImageDrawable(drawable)
        } else {
            view.setImageResource(resource)
        }
    }

    private fun printDrawable(context: Context, drawable: Drawable, color: Int) {
        // Bitmap.createBitmap throws IllegalArgumentException when the intrinsic width or height
        // is not positive, as it is for drawables without a fixed size that report -1.
        val b = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)
        drawable.setColorFilter(
            ContextCompat.getColor(
                context,
                color
            ), PorterDuff.Mode.SRC_ATOP
        )
        drawable.draw(c)
    }

    /**
     * Returns null when the resource can't be loaded, and otherwise the same instance, tinted in
     * place by drawColor.
     */
    fun getDrawablePrinted(context: Context, resource: Int, color: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, resource)
        drawable?.let {
            it.drawColor(context, color)
        }
        return drawable
    }
}

/**
 * Same fallback as DrawableManagement.setImageDrawable, but the filter goes on the drawable as
 * getDrawable returns it, with no mutate call.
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
 * color is a resource id resolved through ContextCompat.getColor; the receiver itself is returned
 * so calls can chain.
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
