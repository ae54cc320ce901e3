/*
 * Drives a swipe-to-dismiss card stack. Finger swipes on the top card, handled by ItemTouchHelper,
 * and the animateDismissLeft and animateDismissRight animations share one tilt rule. The card's
 * horizontal offset is divided by the swipe distance and clamped to -1..1, which gives a tilt of
 * up to MAX_ROTATION degrees, and the listener hears each frame's progress. When a swipe or
 * animation finishes, the card view is reset and its item is removed from the shared dataList. The
 * adapter is then given the shorter list, and the listener learns either that an item moved or
 * that the list is now empty.
 */
package com.daltavia.feature.moment.friend.ui.view.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.makeInvisible
import com.cydanix.view.SimpleRecyclerViewAdapter
import list.callback.ItemTouchListener

/**
 * **描述：**
 *
 * * 1、侧滑移除后的回调方法在该类中
 * * 2、侧滑角度判定在该类中
 * * 3、旋转动画在该类中
 */
class CardItemTouchHelperCallback<T>(val adapter: SimpleRecyclerViewAdapter<T>?, var dataList: ArrayList<T>
                                     , val mListener: ItemTouchListener<T>?) : ItemTouchHelper.Callback() {

    /**
     * Rotation is set here, not by ItemTouchHelper, so it must be cleared when the gesture ends or
     * the view would keep its tilt when the holder is reused.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.rotation = 0f
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only cards laid out by CardLayoutManager can be swiped, and only sideways; other layout
        // managers get no swipe flags, and drag flags are always 0, so items cannot be dragged.
        val swipeFlags = if (recyclerView.layoutManager is CardLayoutManager) {
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            0
        }
        return ItemTouchHelper.Callback.makeMovementFlags(0, swipeFlags)
    }

    /**
     * 禁止滑动
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // The base call applies dX as the card's translation; the tilt below is added on top of
        // that movement.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // Example: a width of 1080 and the default threshold of 0.5 give a distance of 540, so
            // dX 270 yields 0.5 and a tilt of 7.5 degrees; any dX beyond ±540 is clamped to ±15.
            val absoluteX = dX / getSwipeDistance(recyclerView, viewHolder)
            val rotationY = when {
                absoluteX > 1 -> 1f
                absoluteX < -1 -> -1f
                else -> absoluteX
            }
            itemView.rotation = rotationY * MAX_ROTATION
            if (mListener != null) {
                // Zero progress, with the card back at centre, is reported with the UP direction
                // rather than left or right.
                if (rotationY != 0F) {
                    //左右滑动的回调
                    mListener.onItemSwiped(viewHolder, rotationY, if (rotationY < 0) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT)
                } else {
                    mListener.onItemSwiped(viewHolder, rotationY, ItemTouchHelper.UP)
                }
            }
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Without the listener, a new touch down on this view cannot start another swipe;
        // CardLayoutManager attaches it again to whichever view is at position 0 on the next
        // layout.
        viewHolder.itemView.setOnTouchListener(null)
        val layoutPosition = viewHolder.layoutPosition
        // The layout position is used as the index into dataList, and this check keeps removeAt
        // within the list's bounds; otherwise the swipe changes nothing in the data.
        if (layoutPosition <= dataList.size - 1) {
            // The view is reset before the data changes because the same holder may be bound to
            // another card after the refresh, and it must not show the swiped card's tilt, offset
            // or fade.
            viewHolder.itemView.rotation = 0f
            viewHolder.itemView.translationX = 0f
            viewHolder.itemView.alpha = 1f

            dataList.removeAt(layoutPosition)

            if (adapter != null) {
                adapter.setData(dataList)
            }
            // Removing the last card ends with onListCleared alone; no move is reported and the
            // adapter is not notified again.
            if (dataList.size == 0) {
                // 滑到最后一个ListCleared
                mListener?.onListCleared()
            } else {
                mListener?.onItemMoved(viewHolder, dataList, (if (direction == ItemTouchHelper.LEFT) ItemTouchHelper.UP else ItemTouchHelper.LEFT))
                adapter?.notifyDataSetChanged()

            }
        }
    }

    /**
     * 获取滑动距离的逻辑
     */
    fun getSwipeDistance(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Float {
        // The base getSwipeThreshold is 0.5 and is not overridden here, so the distance is half
        // the RecyclerView width, for example 540 for a width of 1080.
        return recyclerView.width * getSwipeThreshold(viewHolder)
    }

    /**
     * 根据ui偏移量，计算刷新界面
     * @param offset 负数：左、反之右。
     */
    fun applySwipeProgress(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder?, offset: Float) {
        if (holder == null) {
            return
        }
        val itemView = holder.itemView
        // Same clamping as onChildDraw, but translationX is also set here, so this can move a card
        // with no touch.
        val absoluteX = offset / getSwipeDistance(recyclerView, holder)
        val rotationY = when {
            absoluteX > 1 -> 1f
            absoluteX < -1 -> -1f
            else -> absoluteX
        }
        itemView?.rotation = rotationY * MAX_ROTATION
        itemView?.translationX = offset

        // 回调
        if (mListener != null) {
            // When called from an animator, this runs on every frame, so the listener receives
            // onItemSwiped many times per dismissal, just as during a finger swipe.
            if (rotationY != 0F) {
                //左右滑动的回调
                mListener.onItemSwiped(holder, rotationY, if (rotationY < 0) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT)
            } else {
                mListener.onItemSwiped(holder, rotationY, ItemTouchHelper.UP)
            }
        }
    }


    /**
     * 滑动移除该条目
     */
    fun animateDismissLeft(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder?) {
        if (holder == null) {
            return
        }
        // The left dismissal stops at 80% of the swipe distance. With a width of 1080 it animates
        // from 0 to -432, so the card ends tilted -12 degrees, while animateDismissRight runs the
        // full 540 and reaches +15.
        val translationDistance = getSwipeDistance(recyclerView, holder) * 0.8f
        // 动画
        ValueAnimator.ofFloat(0F, -translationDistance).let {
            // For 300 ms each animated value is passed to applySwipeProgress, which moves and
            // tilts the card without any touch.
            it.duration = 300
            it.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                applySwipeProgress(recyclerView, holder, animatedValue)
            }
            // The same holder is passed as both start and end, so the listener resets and removes
            // the card that was animated.
            it.addListener(SwipeDismissListener(holder, holder, this, recyclerView))
            it.start()
        }
    }

    /**
     * 滑动移除该条目
     */
    fun animateDismissRight(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder?) {
        if (holder == null) {
            return
        }
        val translationDistance = getSwipeDistance(recyclerView, holder)
        // 动画
        ValueAnimator.ofFloat(0F, translationDistance).let {
            it.duration = 300
            it.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                applySwipeProgress(recyclerView, holder, animatedValue)
            }
            it.addListener(LoggingDismissListener(holder, this, recyclerView))
            it.start()
        }
    }

    /**
     * Finishes a right dismissal in the same steps as onSwiped. It also calls makeInvisible on the
     * RecyclerView when the list empties, and it always reports the move with LEFT.
     */
    class LoggingDismissListener<T>(private val startHolder: RecyclerView.ViewHolder
                                    , private val callback: CardItemTouchHelperCallback<T>, private val recyclerView: RecyclerView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            startHolder.itemView.setOnTouchListener(null)
            val layoutPosition = startHolder.layoutPosition
            // This uses the same bounds check as onSwiped, so an out-of-range position leaves the
            // view and data as they are.
            if (layoutPosition <= callback.dataList.size - 1) {
                startHolder.itemView.rotation = 0f
                startHolder.itemView.translationX = 0f
                startHolder.itemView.alpha = 1f
                callback.dataList.removeAt(layoutPosition)
                callback.adapter?.setData(callback.dataList)
                if (callback.dataList.isEmpty()) {
                    recyclerView.makeInvisible()
                    callback.mListener?.onListCleared()
                } else {
                    callback.mListener?.onItemMoved(startHolder, callback.dataList, ItemTouchHelper.LEFT)
                    callback.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Finishes a left dismissal. It resets startHolder's view but removes the item at endHolder's
     * position, and these are one card when it is started from animateDismissLeft; moves are
     * reported with UP.
     */
    class SwipeDismissListener<T>(private val startHolder: RecyclerView.ViewHolder?, private val endHolder: RecyclerView.ViewHolder,
                                  private val callback: CardItemTouchHelperCallback<T>, private val recyclerView: RecyclerView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            startHolder?.itemView?.setOnTouchListener(null)
            if (endHolder.layoutPosition <= callback.dataList.size - 1) {
                startHolder!!.itemView.rotation = 0f
                startHolder.itemView.translationX = 0f
                startHolder.itemView.alpha = 1f
                callback.dataList.removeAt(endHolder.layoutPosition)
                callback.adapter?.setData(callback.dataList)
                // An emptied list calls makeInvisible on the RecyclerView before onListCleared is
                // sent.
                if (callback.dataList.isEmpty()) {
                    recyclerView.makeInvisible()
                    callback.mListener?.onListCleared()
                } else {
                    callback.mListener?.onItemMoved(startHolder, callback.dataList, ItemTouchHelper.UP)
                    callback.adapter?.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * MAX_ROTATION is in degrees, the unit of View.rotation, and it is the tilt reached at the
     * full swipe distance.
     */
    companion object {
        /**
         * 最大的角度
         */
        internal const val MAX_ROTATION = 15f
    }
}
