/*
 * Gives every RecyclerView item the same fixed offsets on all four sides, set through the public
 * fields or the two-argument constructor.
 */
package com.elradex.live.pub.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格分隔线
 */
class GridDividerItemDecoration : RecyclerView.ItemDecoration {

    var leftOffset = 0
    var rightOffset = 0
    var topOffset = 0
    var bottomOffset = 0

    constructor()

    /**
     * Horizontal goes to both left and right, so two neighbouring items end up separated by twice
     * the value, e.g. 8 gives a 16 px gap.
     */
    constructor(horizontal: Int, vertical: Int) : this() {
        leftOffset = horizontal
        rightOffset = horizontal
        topOffset = vertical
        bottomOffset = vertical
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = leftOffset
        outRect.right = rightOffset
        outRect.bottom = bottomOffset
        outRect.top = topOffset
    }
}
