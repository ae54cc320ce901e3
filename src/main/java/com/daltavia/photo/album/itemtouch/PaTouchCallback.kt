/*
 * Lets a RecyclerView's items be dragged in any direction to reorder them, with swiping turned
 * off. While a drag is active the held item is drawn half transparent. Each move hands the from
 * and to adapter positions to the adapter, and when the drag ends clearView restores full opacity.
 */
package com.daltavia.photo.album.itemtouch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import video.listener.VideoSizeListener

class PaTouchCallback(

    var adapter: VideoSizeListener

): ItemTouchHelper.Callback() {

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1f
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                or ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The two positions are read at the moment of the move, so each step of a long drag
        // reports one hop from the item's current slot to the slot it is over.
        this.adapter.onVideoSizeChanged(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true reports the move as done, so ItemTouchHelper keeps tracking the dragged
        // item from its new position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(holder, actionState)
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            holder?.itemView?.alpha = 0.5f
            holder?.itemView?.setBackgroundColor(0)
        }
    }

}
