/*
 * Gives every item the same four pixel offsets, set once by a constructor; the no-argument form
 * leaves them all at zero. Because both neighbours contribute, a spacing of 8 yields 16 between
 * adjacent items and 8 at the list edges.
 */
package cn.com.elradex.msg.api.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration : RecyclerView.ItemDecoration {

    private var left: Int = 0
    private var right: Int = 0
    private var top: Int = 0
    private var bottom: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
    }

    constructor() : super() {}

    constructor(spacing: Int) {
        left = spacing
        right = spacing
        top = spacing
        bottom = spacing
    }

    constructor(left: Int, right: Int, top: Int, bottom: Int) {
        this.left = left
        this.right = right
        this.top = top
        this.bottom = bottom
    }
}
