/*
 * Gives every grid cell the same fixed inset on each side: the horizontal value on left and right,
 * the vertical value on top and bottom. The no-argument constructor leaves all four insets at
 * zero.
 */
package com.briderix.square_peoplesearch.create_room.widge

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description: Grid布局使用的Decoration
 */
class GridDividerItemDecoration() : RecyclerView.ItemDecoration() {
    private var right = 0
    private var left = 0
    private var bottom = 0
    private var top = 0

    constructor(horizontal: Int, vertical: Int) : this() {
        right = horizontal
        left = horizontal
        top = vertical
        bottom = vertical
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Neighbouring cells each add their own inset, so (8, 10) leaves 16 between columns but
        // only 8 at the outer edges.
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
    }
}
