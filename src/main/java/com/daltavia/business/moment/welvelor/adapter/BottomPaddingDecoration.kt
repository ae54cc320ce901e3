/*
 * Adds extra bottom space under the last grid row of a RecyclerView. The space grows with how far
 * the list has scrolled vertically, and it is capped at maxPadding.
 */
package com.daltavia.business.moment.welvelor.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
// 列表底部间距 Decoration
class BottomPaddingDecoration(
    @JvmField val spanCount: Int,
    @JvmField val maxPadding: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val totalCount = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Finds the first adapter position of the last row. spanCount must be positive because it
        // is used as a divisor. With 10 items and 4 spans, 10 % 4 = 2, so the last row starts at
        // 8. With 8 items the remainder is 0, a full row of 4 is assumed, and it starts at 4.
        val lastRowStartIndex =
            totalCount - (totalCount % spanCount).let { if (it == 0) spanCount else it }
        if (position >= lastRowStartIndex) {
            // Half the scroll offset, capped. An offset of 0 gives no padding, and an offset of
            // 100 gives 50 unless maxPadding is smaller.
            outRect.bottom =
                min(parent.computeVerticalScrollOffset() / 2, maxPadding)
        }
    }
}
