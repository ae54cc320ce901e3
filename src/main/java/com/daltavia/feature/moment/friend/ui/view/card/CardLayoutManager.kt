/*
 * Lays out the card stack that CardItemTouchHelperCallback swipes: every laid-out item is centred
 * in the RecyclerView, stacked over the others. At most four items are added, from the highest
 * position down to 0, so position 0 is added last and draws on top. Only that top card gets a
 * touch listener, which hands touch down to the ItemTouchHelper, so the callback's swipe handling
 * begins there.
 */
package com.daltavia.feature.moment.friend.ui.view.card

import android.view.MotionEvent
import android.view.View
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class CardLayoutManager(private val recyclerView: RecyclerView, private val itemTouchHelper: ItemTouchHelper) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every layout pass scraps and rebuilds all views. After the callback removes an item and
        // the adapter refreshes, the next card becomes position 0 and receives the touch listener.
        detachAndScrapAttachedViews(recycler)
        val itemCount = getItemCount()
        // With 10 items only positions 3, 2, 1 and 0 are laid out; with 2 items the else branch
        // lays out 1 and then 0.
        if (itemCount > 3) {
            for (position in 3 downTo 0) {
                val view = recycler.getViewForPosition(position)
                addView(view)
                measureChildWithMargins(view, 0, 0)

                val widthSpace = width - getDecoratedMeasuredWidth(view)
                val heightSpace = height - getDecoratedMeasuredHeight(view)

                // The card is centred. If width is 1080 and the card is 900 wide, it spans 90 to
                // 990.
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 2 + getDecoratedMeasuredHeight(view))
                // 最上层的处理触摸
                if (position == 0) {
                    view.setOnTouchListener(touchListener)
                }

            }
        } else {
            // This centres every item when there are four or fewer; with 0 items the loop does not
            // run and nothing is added.
            for (position in itemCount - 1 downTo 0) {
                val view = recycler.getViewForPosition(position)
                addView(view)
                measureChildWithMargins(view, 0, 0)
                val widthSpace = width - getDecoratedMeasuredWidth(view)
                val heightSpace = height - getDecoratedMeasuredHeight(view)
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 2 + getDecoratedMeasuredHeight(view))
                if (position == 0) {
                    view.setOnTouchListener(touchListener)
                }
            }
        }
    }

    /**
     * 按下时交给 ItemTouchHelper 处理
     */
    private val touchListener = View.OnTouchListener { v, event ->

        if (recyclerView != null) {
            val childViewHolder = recyclerView.getChildViewHolder(v)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // startSwipe begins the swipe at once on touch down instead of waiting for
                    // ItemTouchHelper's own swipe detection; it needs the helper to be attached to
                    // this RecyclerView.
                    itemTouchHelper.startSwipe(childViewHolder)
                }
                else -> {
                }
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still receives it.
        false
    }
}
