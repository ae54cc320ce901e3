/*
 * Adds a fixed gap of space pixels to the right of each item and sets no other edge, so the
 * default of 0 adds no gap.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingItemDecoration(private var space: Int = 0): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = space
    }
}
