/*
 * Moves a Google Maps marker from its current position to a target over 5000 ms, with the caller's
 * LatLngInterpolator choosing each intermediate point. Three variants drive the same motion
 * differently: a handler Runnable that reposts itself and computes progress from uptime, a
 * ValueAnimator whose fraction feeds the interpolator, and an ObjectAnimator that sets the
 * marker's position property through a TypeEvaluator.
 */
package com.sysania.utils

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.util.Property
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import com.sysania.utils.injection.DependencyProviderUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MarkerAnimation{

    private const val DELAY_CAR_LOCATION = 5000

    fun animateMarkerToGB(marker: Marker, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator, rotation: Float) {
        val startPosition = marker.position
        val startTime = SystemClock.uptimeMillis()
        val interpolator: Interpolator = AccelerateDecelerateInterpolator()
        val durationInMs = DELAY_CAR_LOCATION.toFloat()

        DependencyProviderUtils.provideHandler().post(object : Runnable {
            var elapsed: Long = 0

            var t = 0f
            var v = 0f
            override fun run() {
                elapsed = SystemClock.uptimeMillis() - startTime
                // Progress is elapsed time over 5000 ms: after 2500 ms t is 0.5, and the
                // accelerate-decelerate curve also gives v 0.5.
                t = elapsed / durationInMs
                v = interpolator.getInterpolation(t)
                val newPosition = latLngInterpolator.interpolate(v, startPosition, finalPosition)
                marker.setPosition(newPosition)
                marker.setRotation(rotation)
                // Repeat till progress is complete.
                if (t < 1) { // Post again 50ms later.
                    // The same Runnable, with its fields, is reposted every 50 ms, about 100
                    // frames, until t reaches 1.
                    DependencyProviderUtils.provideHandler().postDelayed(this, 50)
                }
            }
        })
    }


    fun animateMarkerToHC(marker: Marker, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator) {
        val startPosition = marker.position
        val valueAnimator: ValueAnimator = ValueAnimator()

        valueAnimator.addUpdateListener { animation ->
            var v = animation.animatedFraction
            var newPosition = latLngInterpolator.interpolate(v, startPosition, finalPosition)
            marker.setPosition(newPosition)
        }

        valueAnimator.setFloatValues(0f, 1f) // Ignored.
        valueAnimator.setDuration(DELAY_CAR_LOCATION.toLong())
        valueAnimator.start()
    }

    fun animateMarkerToICS(marker: Marker?, finalPosition: LatLng?, latLngInterpolator: LatLngInterpolator) {
        @Suppress("UNCHECKED_CAST")
        val spherical: TypeEvaluator<LatLng> = TypeEvaluator<LatLng> { fraction, startValue, endValue ->
            latLngInterpolator.interpolate(fraction, startValue, endValue)
        }
        // Property.of resolves the marker's position getter and setter by name.
        val property: Property<Marker, LatLng> = Property.of(Marker::class.java, LatLng::class.java, "position")
        // With only an end value, ObjectAnimator takes the start value from the property's current
        // value when the animation starts.
        val animator: ObjectAnimator = ObjectAnimator.ofObject(marker, property, spherical, finalPosition)

        animator.duration = DELAY_CAR_LOCATION.toLong()
        animator.start()

    }


}
