/*
 * Gives each grid item left and right insets that share one spacing value across columns. Every
 * gap between neighbours then adds up to spacing, and top or bottom spacing depends on whether the
 * item is in the first row.
 */
package com.cydanix.dress_up_mall.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemHorizontalSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 获取item在RecyclerView中的位置
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // 如果包含边缘(左右两侧)的间距
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // 如果是第一行
                outRect.top = spacing
            }
            outRect.bottom = spacing // 底部总是有间距
        } else {
            // 如果不包含边缘(左右两侧)的间距
            outRect.left = column * spacing / spanCount
            // With spanCount 3 and spacing 30, columns get 0/20, 10/10 and 20/0, so the outer
            // edges are 0 and each gap is 30.
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) { // 如果不是第一行
                outRect.top = spacing
            }
        }
    }
}
