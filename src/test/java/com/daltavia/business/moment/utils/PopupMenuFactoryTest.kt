/*
 * Checks that setWindowAlpha writes the given alpha into the activity window's attributes. With
 * 0.5f it also sets FLAG_DIM_BEHIND; calling it again with 1f restores the alpha and clears the
 * flag.
 */
package com.daltavia.business.moment.utils

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupMenuFactoryTest {

    @Test
    fun cardMenuDimsTheScreenAndRestoringFullAlphaOnDismissClearsTheDim() {
        // A plain Activity, fully set up, so its window exists.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PopupMenuFactory.setWindowAlpha(activity, 0.5f)
        assertEquals(0.5f, activity.window!!.attributes!!.alpha)
        // Masking the flags with FLAG_DIM_BEHIND gives a non-zero value only while the bit is set.
        assertTrue(activity.window!!.attributes!!.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        PopupMenuFactory.setWindowAlpha(activity, 1f)
        assertEquals(1f, activity.window!!.attributes!!.alpha)
        // After full alpha the masked value must be exactly 0.
        assertEquals(0, activity.window!!.attributes!!.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
