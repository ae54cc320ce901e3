// Stand-in for the FaceUnity demo's list spacing (vendor SDK not on Maven Central): a gap of the
// given sizes between a list's items, none before the first.
package com.faceunity.fulivedemo.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VHSpaceItemDecoration(private val verticalSpace: Int, private val horizontalSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = horizontalSpace
            outRect.top = verticalSpace
        }
    }
}
