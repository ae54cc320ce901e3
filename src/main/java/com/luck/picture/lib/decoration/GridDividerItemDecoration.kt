/*
 * Gives every RecyclerView item the same fixed offsets on each side, whatever its position or
 * span. Neighbouring items therefore add their offsets together: a right of 8 next to a left of 8
 * leaves 16 between columns.
 */
package com.luck.picture.lib.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration : RecyclerView.ItemDecoration {

    var mLeft = 0
    var mRight = 0
    var mTop = 0
    var mBottom = 0

    constructor()

    /**
     * vertical sets the left and right offsets, and horizontal sets top and bottom.
     */
    constructor(vertical: Int, horizontal: Int) : this() {
        mLeft = vertical
        mRight = vertical
        mTop = horizontal
        mBottom = horizontal
    }

    constructor(dividerLength: Int) : this() {
        mLeft = dividerLength
        mRight = dividerLength
        mTop = dividerLength
        mBottom = dividerLength
    }

    constructor(left: Int, right: Int, top: Int, bottom: Int) : this() {
        mLeft = left
        mRight = right
        mTop = top
        mBottom = bottom
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, and all four sides are then overwritten.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = mLeft
        outRect.right = mRight
        outRect.bottom = mBottom
        outRect.top = mTop
    }
}
