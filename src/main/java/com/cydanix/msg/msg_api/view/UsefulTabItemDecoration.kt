/*
 * Adds a fixed 2-pixel gap above and below each RecyclerView item, while left and right stay at
 * the zero set by the base call.
 */
package com.cydanix.msg.msg_api.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UsefulTabItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = 2
        outRect.bottom = 2
    }
}
