package com.daltavia.photo.album.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [vertical] px below and [horizontal] px after every item but the last, so the items of a
 * list stand apart by that much.
 */
class SpaceItemDecoration(private val vertical: Int, private val horizontal: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position in 0 until last) {
            outRect.set(0, 0, horizontal, vertical)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
