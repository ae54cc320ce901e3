/*
 * A GestureDetectorCompat sees every touch that reaches onInterceptTouchEvent and sorts taps from
 * long presses. A tap sends the holder under the finger to onItemClick, or null over empty space.
 * A long press on a holder sets longPressing and calls onItemLongClick, onItemLongPress and
 * onLongClick in that order. From then on, each move reports the holder under the finger to
 * onItemMove and onMove, and the listener claims the events until up or cancel clears the flag.
 */
package com.daltavia.core.uikit.emoji.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns touches on a RecyclerView's items into item clicks, long presses and moves after a long
 * press (while the finger slides over the grid).
 */
abstract class OnEmojiItemClickListener(private val recyclerView: RecyclerView?) : RecyclerView.OnItemTouchListener {

    private var longPressing = false

    /**
     * recyclerView must be non-null, since the !! throws while the listener is being built.
     */
    private val gestureDetector = GestureDetectorCompat(recyclerView!!.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onItemClick(holderUnder(e))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // A long press over a gap between items leaves longPressing false, so later moves are
            // not claimed.
            val holder = holderUnder(e) ?: return
            longPressing = true
            onItemLongClick(holder)
            onItemLongPress(holder)
            onLongClick(holder)
        }
    })

    private fun holderUnder(e: MotionEvent): RecyclerView.ViewHolder? {
        val child = recyclerView?.findChildViewUnder(e.x, e.y) ?: return null
        return recyclerView.getChildViewHolder(child)
    }

    open fun onItemClick(holder: RecyclerView.ViewHolder?) {}

    open fun onItemLongClick(holder: RecyclerView.ViewHolder?) {}

    open fun onItemLongPress(holder: RecyclerView.ViewHolder?) {}

    open fun onItemMove(holder: RecyclerView.ViewHolder?) {}

    open fun onLongClick(holder: RecyclerView.ViewHolder?) {}

    open fun onMove(holder: RecyclerView.ViewHolder?) {}

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        if (longPressing) {
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> holderUnder(e).let {
                    onItemMove(it)
                    onMove(it)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> longPressing = false
            }
            // Returning true makes RecyclerView send the rest of the gesture to onTouchEvent,
            // which loops back here.
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        onInterceptTouchEvent(rv, e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
