/*
 * Draws one drawable under the first list item, using that child's decorated bounds moved down by
 * 50dp. It draws only while the first attached child is adapter position 0, or has no adapter
 * position, since RecyclerView reports that as -1.
 */
package com.daltavia.business.gift.guard.decoration


import com.daltavia.business.moment.R
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util7.dp2px
/**
 * 守护列表顶部装饰，只绘制在第一项上（下移 50dp）
 */
class GuardItemDecoration(var isTopEmpty: Boolean) : RecyclerView.ItemDecoration() {

    /**
     * This is reused on every draw pass. getDecoratedBoundsWithMargins overwrites it each time, so
     * nothing carries over between frames.
     */
    private val decorationBounds = Rect()

    override fun onDraw(canvas: android.graphics.Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // With no attached children there are no bounds to anchor the drawable to.
        if (parent.childCount <= 0) {
            return
        }
        val view = parent.getChildAt(0)
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            return
        }

        parent.getDecoratedBoundsWithMargins(view, decorationBounds)
        // Both edges shift by the same amount, so the drawable keeps the child's full height and
        // only moves.
        decorationBounds.top += 50.dp2px()
        decorationBounds.bottom += 50.dp2px()

        val divider = if (isTopEmpty) {
            ContextCompat.getDrawable(parent.context, R.drawable.guardTopDecoration)
        } else ContextCompat.getDrawable(parent.context, R.drawable.guardTopDecoration)

        // getDrawable can return null, and in that case nothing is drawn.
        if (divider != null) {
            divider.bounds = decorationBounds
        }
        if (divider != null) {
            divider.draw(canvas)
        }
    }
}
