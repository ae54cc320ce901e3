/*
 * Checks how UpdateFlexibleScrollView caps its height. measuredHeight builds the view from an
 * attribute set with or without update_maxHeight, adds one child of fixed height, and measures the
 * view with an exact width of 400 px and an AT_MOST height of 1000 px.
 */
package cn.com.elradex.update.widget

import android.app.Application
import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import cn.com.elradex.update.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateFlexibleScrollViewTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The update notes: a child that wants [height] px. */
    private fun notes(height: Int) = object : View(context) {
        // The child ignores both specs it is given and always reports a size of 100 by height, so
        // the result depends only on the parent's rule.
        override fun onMeasure(w: Int, h: Int) = setMeasuredDimension(100, height)
    }

    private fun measuredHeight(maxHeight: String?, childHeight: Int): Int {
        val attrs = Robolectric.buildAttributeSet().apply {
            // The attribute is left out when maxHeight is null, so that the view's default is
            // exercised.
            if (maxHeight != null) addAttribute(R.attr.update_maxHeight, maxHeight)
        }.build()
        val view = UpdateFlexibleScrollView(context, attrs)
        view.addView(notes(childHeight))
        view.measure(
            MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST)
        )
        return view.measuredHeight
    }

    @Test
    fun notesGrowTheDialogUpToItsMaxHeight() {
        // A 500 px child is capped at 300, while a 200 px child stays at 200 because it is under
        // the cap.
        assertEquals(300, measuredHeight("300px", 500))
        assertEquals(200, measuredHeight("300px", 200))
    }

    @Test
    fun withoutMaxHeightTheViewTakesTheParentsHeight() {
        // Without the attribute, the view reports the whole 1000 px AT_MOST bound rather than the
        // child's 200 px.
        assertEquals(1000, measuredHeight(null, 200))
    }
}
