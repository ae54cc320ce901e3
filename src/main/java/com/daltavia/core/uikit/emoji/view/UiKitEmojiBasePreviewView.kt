/*
 * Shows a titled seven-column grid of custom emojis, either the recent set or the full set, and
 * reacts to taps and to press-and-drag gestures over it. The view keeps one list instance that the
 * adapter also holds, so setList refills that list in place and then notifies the adapter. A tap
 * passes the emoji under the finger to the click listener. A long press opens a preview popup
 * above that cell, and while the popup is visible, moving onto another cell replaces it. Each
 * preview change dismisses the old popup and builds a new one.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.refresh.LoggerProvider

import com.daltavia.core.uikit.databinding.UikitEmojiListBinding
import com.daltavia.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.daltavia.core.uikit.emoji.adapter.EmojiListAdapter
import com.daltavia.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.daltavia.core.uikit.emoji.bean.EmojiCustom

import java.util.ArrayList

class UiKitEmojiBasePreviewView : RelativeLayout {

    private val TAG: String = UiKitEmojiBasePreviewView::class.java.simpleName
    private var adapter: EmojiListAdapter? = null
    private var manager: EmojiGridLayoutManager? = null
    /**
     * Last cell reported by onMove. It starts at -1, so the first move over any cell counts as a
     * change.
     */
    private var mLastPosition = -1
    private var mView: UikitEmojiListBinding? = null
    private var popupView: UiKitEmojiPopupView? = null
    /**
     * Shared with the adapter and never reassigned after init; its contents change only by
     * clearing and refilling.
     */
    private var list: ArrayList<EmojiCustom>? = null

    constructor(context: Context?, emojiType: UiKitEmojiLayout.LayoutType, listener: UiKitEmojiNormalView.EmojiClickListener?) : this(
        context,
        null,
        emojiType,
        listener
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        emojiType: UiKitEmojiLayout.LayoutType,
        listener: UiKitEmojiNormalView.EmojiClickListener?
    ) : this(context, attrs, 0, emojiType, listener)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        emojiType: UiKitEmojiLayout.LayoutType,
        listener: UiKitEmojiNormalView.EmojiClickListener?
    ) : super(context, attrs, defStyleAttr) {
        init(emojiType, listener)
    }

    /**
     * Creates the binding, the shared list, the adapter and the layout manager before wiring touch
     * handling, because the handlers read list and manager.
     */
    private fun init(emojiType: UiKitEmojiLayout.LayoutType, listener: UiKitEmojiNormalView.EmojiClickListener?) {
        // 绑定布局
        mView = UikitEmojiListBinding.inflate(LayoutInflater.from(context), this, true)
        list = ArrayList()
        mView?.title?.visibility = View.VISIBLE
        if (emojiType == UiKitEmojiLayout.LayoutType.LATELY) {
            mView?.title?.text = "最近表情"
        } else {
            mView?.title?.text = "所有表情"
        }
        // The non-null assertion holds because list was assigned just above, and the adapter keeps
        // this same instance.
        adapter = EmojiListAdapter(context, list!!, listener, true)
        manager = EmojiGridLayoutManager(context, 7)
        manager!!.setScrollEnabled(true)
        mView?.recyclerView?.adapter = adapter
        mView?.recyclerView?.layoutManager = manager

        mView!!.recyclerView?.addOnItemTouchListener(
            object : OnEmojiItemClickListener(mView?.recyclerView) {
                override fun onItemClick(holder: RecyclerView.ViewHolder?) {
                    val position = holder?.adapterPosition ?: 0
                    LoggerProvider.logger.i(TAG, "recyclerView onLongClick position = $position")
                    listener?.let { l ->
                        list?.let { lList ->
                            if (position in 0 until lList.size) {
                                val emoji = lList[position]
                                l.clickEmojiCustom(emoji)
                            }
                        }
                    }
                }

                override fun onLongClick(holder: RecyclerView.ViewHolder?) {
                    val position = holder?.adapterPosition ?: 0
                    // 根据返回的itemView，获取当前条目Item可视坐标
                    LoggerProvider.logger.i(TAG, "recyclerView onLongClick position = $position")
                    val rect = Rect()
                    // Screen coordinates of the pressed cell. The popup is anchored at this cell's
                    // horizontal centre and top edge.
                    holder?.itemView?.getGlobalVisibleRect(rect)
                    list?.let { lList ->
                        if (position in 0 until lList.size) {
                            val emoji = lList[position]
                            showPopup(rect, emoji)
                        }
                    }
                }

                override fun onMove(holder: RecyclerView.ViewHolder?) {
                    val position = holder?.adapterPosition ?: 0
                    LoggerProvider.logger.i(TAG, "recyclerView onMove position = $position")
                    // Repeated move events over the same cell are ignored. The preview is redrawn
                    // only when the cell changes and a long-press popup is already visible, so
                    // dragging without a prior long press shows nothing.
                    if (position != mLastPosition) {
                        mLastPosition = position
                        if (popupView != null && popupView!!.isShowing) {
                            // 根据返回的itemView，获取当前条目Item可视坐标
                            val rect = Rect()
                            holder?.itemView?.getGlobalVisibleRect(rect)
                            list?.let { lList ->
                                if (position in 0 until lList.size) {
                                    val emoji = lList[position]
                                    showPopup(rect, emoji)
                                }
                            }
                        }
                    }
                }
            })
    }

    private fun showPopup(rect: Rect, custom: EmojiCustom) {
        // Any earlier popup is dismissed first, so at most one preview is on screen at a time.
        if (popupView != null) {
            popupView?.dismiss()
            popupView = null
        }
        popupView = UiKitEmojiPopupView(context)
        popupView!!.setRecycleManager(manager)
        popupView?.setEmojiCustom(custom)
        popupView?.setEmojiWH(36f, 36f)
        // Placed relative to the root view at the cell's centre x and top y. For example, a cell
        // spanning x 100 to 160 with its top at 400 gives an anchor of (130, 400).
        popupView?.showAtLocation(rootView, rect.centerX(), rect.top)
        // Stops ancestors from intercepting the rest of the gesture, so later moves keep reaching
        // the grid's touch listener and can update the preview.
        mView?.recyclerView?.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * Copies the given items into the shared list instead of keeping the caller's list, so later
     * changes by the caller are not shown until the next call. An empty list hides the title.
     */
    fun setList(list: ArrayList<EmojiCustom>) {
        this.list?.clear()
        this.list?.addAll(list)
        adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            mView?.title?.visibility = View.GONE
        } else {
            mView?.title?.visibility = View.VISIBLE
        }
    }
}
