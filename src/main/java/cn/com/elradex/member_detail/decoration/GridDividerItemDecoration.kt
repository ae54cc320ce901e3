/*
 * Gives every RecyclerView item the same fixed margins on all four sides, set once at
 * construction; the no-argument constructor leaves all four at zero.
 */
package cn.com.elradex.member_detail.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration : RecyclerView.ItemDecoration {

    /** 左边的距离 */
    private var left = 0

    /** 右边的距离 */
    private var right = 0

    /** 上方的距离 */
    private var top = 0

    /** 下方的距离 */
    private var bottom = 0

    constructor()

    /**
     * @param horizontal 左右的距离
     * @param vertical 上下的距离
     */
    constructor(horizontal: Int, vertical: Int) {
        left = horizontal
        right = horizontal
        top = vertical
        bottom = vertical
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
    }
}
