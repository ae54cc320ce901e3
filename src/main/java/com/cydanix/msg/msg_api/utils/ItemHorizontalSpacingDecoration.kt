/*
 * Item decoration that splits a fixed pixel gap between the columns of a list laid out in
 * spanCount columns, taking the column from the position modulo spanCount.
 */
package com.cydanix.msg.msg_api.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description: 水平item间距
 */
class ItemHorizontalSpacingDecoration(
    private val spanCount: Int, // 水平方向展示的item个数
    private val spacing: Int, // item间距（px）
    private val includeEdge: Boolean // 边缘是否也设置间距
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val column = pos % spanCount

        if (includeEdge) {
            // With spacing 12 and 3 columns, the left/right offsets are 12/4, 8/8 and 4/12, so
            // each gap between items adds up to 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            outRect.bottom = spacing
            // Only the first row gets top spacing.
            if (pos < spanCount) {
                outRect.top = spacing
            }
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

        }
    }
}
