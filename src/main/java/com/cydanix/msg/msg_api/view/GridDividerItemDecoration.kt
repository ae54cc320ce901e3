/*
 * Gives every RecyclerView item the same fixed offsets on each side. The values come from a
 * constructor or from the public fields, and the gaps come only from these offsets, with nothing
 * drawn.
 */
package com.cydanix.msg.msg_api.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration : RecyclerView.ItemDecoration {
    var spaceLeft = 0
    var spaceRight = 0
    var spaceTop = 0
    var spaceBottom = 0

    constructor()

    constructor(space: Int) {
        spaceLeft = space
        spaceRight = space
        spaceTop = space
        spaceBottom = space
    }

    constructor(spaceLeft: Int, spaceRight: Int, spaceTop: Int, spaceBottom: Int) {
        this.spaceLeft = spaceLeft
        this.spaceRight = spaceRight
        this.spaceTop = spaceTop
        this.spaceBottom = spaceBottom
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // All four sides are overwritten for every item. Neighbours therefore sit spaceRight +
        // spaceLeft apart, for example 8 + 8 = 16 when built with space 8.
        outRect.left = spaceLeft
        outRect.right = spaceRight
        outRect.bottom = spaceBottom
        outRect.top = spaceTop
    }
}
