/*
 * Gives every item in a RecyclerView the same spacing on each side, which is zero with the
 * no-argument constructor.
 */
package com.daltavia.feature.moment.friend.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration: RecyclerView.ItemDecoration {

    var itemLeft: Int
    var itemRight: Int
    var itemTop: Int
    var itemBottom: Int


    constructor() {
        itemLeft = 0
        itemRight = 0
        itemBottom = 0
        itemTop = 0
    }

    constructor(leftAndRight: Int, topAndBottom: Int) : this() {
        itemLeft = leftAndRight
        itemRight = leftAndRight
        itemTop = topAndBottom
        itemBottom = topAndBottom
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Overwrites all four offsets the super call set; with (8, 4), two items side by side end
        // up 16px apart, because each adds 8 on its own side.
        outRect.left = itemLeft
        outRect.right = itemRight
        outRect.bottom = itemBottom
        outRect.top = itemTop
    }
}
