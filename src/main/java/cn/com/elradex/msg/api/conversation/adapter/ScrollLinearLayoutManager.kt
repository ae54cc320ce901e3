/*
 * A linear layout manager whose smooth scrolls use its own scroller. That scroller moves at a
 * fixed speed per screen density and stops with the target item's start at the list's start.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class ScrollLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller = SpeedSmoothScroller(recyclerView?.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    inner class SpeedSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // This is milliseconds per pixel: at 480 dpi it gives about 0.104, so a 1000-pixel
            // scroll takes about 104 ms.
            return 50f / displayMetrics!!.densityDpi
        }

        // Align the item's start with the start of the list
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // An item starting 300 pixels below a box that starts at 0 yields -300, whatever the
            // snap preference.
            return boxStart - viewStart
        }
    }
}
