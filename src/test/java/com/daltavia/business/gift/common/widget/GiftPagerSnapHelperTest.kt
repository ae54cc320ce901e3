/*
 * Puts a horizontal RecyclerView of 100 px-wide cells into an 800 px-wide Activity, so eight cells
 * fill one page. A GiftPagerSnapHelper with page size 8 is attached, and each page index it
 * reports is recorded. A fling is driven by advancing the main looper and re-running layout until
 * the scroll settles. The offset is then compared with multiples of 800 px. The tests cover a
 * fling turning exactly one page, a fling on the last page staying there, and a partial drag whose
 * target depends on direction and distance.
 */
package com.daltavia.business.gift.common.widget

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftPagerSnapHelperTest {

    /**
     * Page indices in the order they were reported; the tests read the last one.
     */
    private val pages = mutableListOf<Int>()

    /** A gift grid row of [items] cells, eight to a page of 800 px, with the helper attached. */
    private fun pager(items: Int): Pair<RecyclerView, GiftPagerSnapHelper> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 200) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // The fixed 800x200 size makes eight 100 px cells exactly one page.
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(800, 200)) })
        val helper = GiftPagerSnapHelper(8)
        helper.attachToRecyclerView(list)
        helper.addPageListener(object : GiftPagerSnapHelper.PageListener {
            override fun onPageChanged(pageIndex: Int) { pages += pageIndex }
        })
        // Lays out once so children exist before any scroll or snap query.
        layout(list)
        return list to helper
    }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 200)
    }

    private fun settle(list: RecyclerView) {
        // Five rounds of 500 ms looper time, each followed by a layout, let the fling and the snap
        // animation finish.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); layout(list) }
    }

    @Test
    fun aFlingTurnsExactlyOnePageAndReportsIt() {
        val (list, _) = pager(24)
        list.fling(20000, 0)
        settle(list)
        // 24 items make three pages, and 800 px is the start of page 1, so a strong fling moved
        // one page and no more.
        assertEquals(800, list.computeHorizontalScrollOffset())
        assertEquals(1, pages.last())
    }

    @Test
    fun aFlingPastTheLastPageStaysOnIt() {
        // 16 items make two pages, so page 1 at offset 800 is the last one.
        val (list, _) = pager(16)
        list.fling(20000, 0); settle(list)
        list.fling(20000, 0); settle(list)
        assertEquals(800, list.computeHorizontalScrollOffset())
        assertEquals(1, pages.last())
    }

    @Test
    fun aDragReleasedBeforeHalfAPageSnapsBackUnlessMovingForward() {
        val (list, helper) = pager(24)
        // 300 px is less than half of an 800 px page.
        list.scrollBy(300, 0)
        val lm = list.layoutManager!!
        // With the drag under half a page, the velocity sign decides the target. A backward
        // velocity snaps to position 0, and a forward one snaps to 8, the first cell of page 1.
        assertEquals(0, helper.findTargetSnapPosition(lm, -1, 0))
        assertEquals(8, helper.findTargetSnapPosition(lm, 1, 0))
        list.scrollBy(150, 0)
        // At 450 px, past half a page, zero velocity already targets position 8.
        assertEquals(8, helper.findTargetSnapPosition(lm, 0, 0))
    }
}
