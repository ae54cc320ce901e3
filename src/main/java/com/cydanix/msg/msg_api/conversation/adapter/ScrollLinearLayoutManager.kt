/*
 * Replaces LinearLayoutManager's smooth scrolling with a scroller that brings the target row to
 * the start of the list at a fixed speed. Subclasses can turn smooth scrolling off by overriding
 * isScrollEnabled.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class ScrollLinearLayoutManager(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /** A manager whose scrolling is off ignores smooth scrolls. */
    open fun isScrollEnabled(): Boolean = true

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        if (!isScrollEnabled()) return
        val smoothScroller: RecyclerView.SmoothScroller = ScrollSmoothScroller(recyclerView?.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }


    inner class ScrollSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        // Aligns the target view's start with the start of the list
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // This returns the distance that moves the view's start onto the box start and ignores
            // snapPreference; a view starting at 120 in a box starting at 0 gives -120.
            return boxStart - viewStart
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel; at 480 dpi, each pixel takes about 0.104 ms.
            return 50f / displayMetrics!!.densityDpi
        }
    }
}
