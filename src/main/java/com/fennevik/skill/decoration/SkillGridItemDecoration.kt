/*
 * Gives the cells of a RecyclerView grid horizontal insets that split the width left over once
 * spanCount cells of itemSize share the parent width. Rows other than firstRow also get
 * verticalSpacing below them. The caller sets spanCount, itemSize, verticalSpacing, firstRow and
 * hasHeader before layout, and sideMargin and recyclerWidth are filled in on the first call that
 * sees a positive width.
 */
package com.fennevik.skill.decoration

import android.graphics.Rect
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SkillGridItemDecoration : RecyclerView.ItemDecoration() {
    var spanCount = 0
    var itemSize = 0
    var verticalSpacing: Int = 0
    var firstRow = 0 // 第一行，和后续行的间距不一样
    var hasHeader = false // true 第一个item整行都是的

    var sideMargin = 0
    var recyclerWidth = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // This runs on every call until the parent reports a positive width; after that the width
        // and sideMargin stay fixed. Example: width 1080, spanCount 4 and itemSize 200 give (270 -
        // 200) / 3 = 23.33, which truncates to 23.
        if (recyclerWidth <= 0) {
            recyclerWidth = parent.width

            sideMargin =
                ((recyclerWidth.toFloat() / spanCount - itemSize) / (spanCount - 1)).toInt()
        }
        Log.e("SkillGridItemDecoration", "sideMargin:$sideMargin")
        var position = parent.getChildLayoutPosition(view) // item position
        if (hasHeader && position == 0) { // 如果有头部，顶部不加间距
            outRect.top = 0
            outRect.bottom = 0
            outRect.left = 0
            outRect.right = 0
        } else {
            if (hasHeader) {
                position -= 1 // 真实下标得减1
            }
            val column = position % spanCount // item column
            val row = position / spanCount
            // A row equal to firstRow keeps whatever top and bottom values outRect already holds.
            // Every other row gets verticalSpacing below it and none above.
            if (row != firstRow) {
                outRect.top = 0
                outRect.bottom = verticalSpacing
            }
            // Each edge column gets twice sideMargin on its outer side and nothing inside, while
            // middle columns get sideMargin on both sides. With sideMargin 23 and four columns,
            // the left/right pairs are 46/0, 23/23, 23/23 and 0/46.
            when (column) {
                0 -> { // 最左侧
                    outRect.left = sideMargin * 2
                    outRect.right = 0
                }
                else -> {
                    if (column == spanCount - 1) {
                        outRect.left = 0
                        outRect.right = sideMargin * 2
                    } else {
                        outRect.left = sideMargin
                        outRect.right = sideMargin
                    }
                }
            }
        }
    }
}
