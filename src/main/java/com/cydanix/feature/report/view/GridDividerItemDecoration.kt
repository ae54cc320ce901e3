/*
 * Gives every RecyclerView item the same fixed spacing on each side, set through the four public
 * fields or all at once by the Int constructor.
 */
package com.cydanix.feature.report.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration() : RecyclerView.ItemDecoration() {
    var left = 0
    var right = 0
    var top = 0
    var bottom = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The super call zeroes outRect, and the four fields then overwrite every side.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
    }

    constructor(size: Int) : this() {
        left = size
        right = size
        top = size
        bottom = size
    }
}
