package com.daltavia.business.moment.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表条目间距
 */
class RalrirelGridItemDecoration(
    var hasHeader: Boolean,
    var spanCount: Int,
    var itemCount: Int,
    var itemWidth: Int,
    vSpace: Int
) : RecyclerView.ItemDecoration() {
    // 列间距
    private var itemSpacing = 0

    // 行间距
    private var verticalSpace = 0

    // 行数
    private var rowCount = 0

    // recyclerView 宽度
    private var parentWidth = -1

    /**
     * rowCount is the index of the last grid row, e.g. 7 items in 3 columns gives 2 and 6 gives 1;
     * a header, counted in itemCount, is left out. Only the row whose index equals it gets no
     * bottom spacing.
     */
    init {
        verticalSpace = vSpace
        rowCount = (itemCount - (if (hasHeader) 2 else 1)) / spanCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Width is read only once, on the first call with a positive value; parent.width is 0
        // before layout, so it retries until then.
        if (parentWidth <= 0) {
            parentWidth = parent.width
            // Leftover width per column spread over the gaps, e.g. 1080 wide, 3 columns, 300 item:
            // (360 - 300) / 2 = 30. Needs spanCount above 1.
            itemSpacing = ((parentWidth.toFloat() / spanCount - itemWidth) / (spanCount - 1)).toInt()
        }
        var position = parent.getChildLayoutPosition(view)

        // The header takes no spacing, and later positions shift down one so columns are counted
        // from the first grid item.
        if (hasHeader && position == 0) {
            outRect.top = 0
            outRect.bottom = 0
            outRect.left = 0
            outRect.right = 0
        } else {
            if (hasHeader) {
                position -= 1
            }
            val mod = position % spanCount
            val rowNumber = position / spanCount
            if (rowNumber != rowCount) {
                outRect.top = 0
                outRect.bottom = verticalSpace
            }
            // 第一列
            if (mod == 0) {
                outRect.left = itemSpacing * 2
                outRect.right = 0
            } else if (mod == spanCount - 1) {
                outRect.left = 0
                outRect.right = itemSpacing * 2
            } else {
                outRect.right = itemSpacing
                outRect.left = itemSpacing

            }

        }
    }
}
