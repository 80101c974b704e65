/*
 * Checks that each layout id in the data-binding mapper's INTERNAL_LAYOUT_ID_LOOKUP inflates to a
 * non-null binding. The lookup is a private static field, so it is read by reflection and walked
 * by index.
 */
package com.sysania.shotl

import android.app.Application
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every layout the data-binding mapper lists inflates through DataBindingUtil into its binding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        // The activity supplies the inflater's context, the parent FrameLayout and the resources
        // that name a failing layout.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val inflater = LayoutInflater.from(activity)
        for (i in 0 until lookup.size()) {
            val layout = lookup.keyAt(i)
            // attachToParent is false: the FrameLayout only gives the inflated root its layout
            // params, and the view is never added to it.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(activity), false)
            // The message is the layout's resource entry name, so a null binding names its layout.
            assertNotNull(activity.resources.getResourceEntryName(layout), binding)
        }
    }
}
