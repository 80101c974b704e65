/*
 * Extension helpers for map drawing that tint bitmaps and drawables, scale a bitmap by a
 * BitmapSize step, wrap it as a Google Maps BitmapDescriptor and load the stop icon.
 */
package com.sysania.shotl.common.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.sysania.shotl.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The bitmap is drawn onto itself through a SRC_ATOP filter, so opaque pixels take the colour and
 * transparency is kept; the bitmap must be mutable, is changed in place and is returned as the
 * same object; context is unused.
 */
fun Bitmap.colored(context: Context, @ColorInt color: Int): Bitmap {
    val canvas = Canvas(this)
    val paint = Paint()
    val filter: ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    paint.colorFilter = filter
    canvas.drawBitmap(this, 0f, 0f, paint)
    return this
}

fun AppCompatActivity.stopIconDrawable(): Drawable? {
    return AppCompatResources.getDrawable(this, R.drawable.ic_stop_vector)
}

fun Bitmap.toBitmapDescriptor(): BitmapDescriptor {
    return BitmapDescriptorFactory.fromBitmap(this)
}

fun Bitmap.scale(
    size: BitmapSize = BitmapSize.MEDIUM
): Bitmap {
    val scalePercentage = when (size) {
        BitmapSize.TINY -> 0.15f
        BitmapSize.SMALL -> 0.25f
        BitmapSize.MEDIUM -> 0.35f
        BitmapSize.BIG -> 0.45f
    }
    // Both sides are truncated, e.g. 200x100 at MEDIUM becomes 70x35; a side under 7 pixels at
    // TINY becomes 0, which createScaledBitmap rejects.
    val width = (this.width * scalePercentage).toInt()
    val height = (this.height * scalePercentage).toInt()

    return Bitmap.createScaledBitmap(this, width, height, true)
}

/**
 * A null colour leaves the drawable untouched; otherwise Color.parseColor throws on an
 * unrecognised string, and the filter is set on this drawable itself.
 */
fun Drawable.changeColor(hexColor: String?): Drawable {
    hexColor?.let {
        val backgroundColor = Color.parseColor(hexColor)
        this.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
    }
    return this
}
