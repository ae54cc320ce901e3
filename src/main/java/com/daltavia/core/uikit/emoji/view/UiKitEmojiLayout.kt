/*
 * Shows one page of emoji in a grid, either as a titled seven-column list of emoji keys or as a
 * four-column grid of GIF images loaded from URLs. The constructor fixes the mode once through
 * initView, which inflates the binding, builds the matching adapter and layout manager, and in GIF
 * mode adds a touch listener. Callers then fill the page with setList or setGifList, which refill
 * the lists the adapters already hold and ask them to redraw. In GIF mode, a tap forwards the URL
 * to the click listener, while long press and finger movement drive a preview popup kept in
 * popupView.
 */
package com.daltavia.core.uikit.emoji.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.refresh.LoggerProvider
import com.daltavia.core.uikit.databinding.UikitEmojiListBinding
import com.daltavia.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.daltavia.core.uikit.emoji.adapter.EmojiListAdapter
import com.daltavia.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.daltavia.core.uikit.emoji.bean.EmojiCustom

class UiKitEmojiLayout : RelativeLayout {
    /**
     * The given type fixes the adapter and grid for this view's lifetime, and the listener
     * receives the taps.
     */
    constructor(context: Context, emojiType: LayoutType, listener: UiKitEmojiNormalView.EmojiClickListener?) : super(context) {
        initView(emojiType, listener)
    }

    /**
     * Inflated from XML, so it always builds the NORMAL layout with no click listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(LayoutType.NORMAL, null)
    }

    private val TAG = UiKitEmojiLayout::class.java.simpleName

    /**
     * Runs once per instance. It inflates the binding into this view and fills either adapter or
     * gifAdapter, never both, and the setters later rely on whichever one was set.
     */
    private fun initView(emojiType: LayoutType, listener: UiKitEmojiNormalView.EmojiClickListener?) {
        mView = UikitEmojiListBinding.inflate(LayoutInflater.from(context), this, true)
        when (emojiType) {
            LayoutType.NORMAL, LayoutType.LATELY -> {
                // The adapter keeps this same list object, so setList refills it in place instead
                // of replacing it.
                list = ArrayList()
                mView?.title?.visibility = View.VISIBLE
                if (emojiType == LayoutType.LATELY) {
                    mView?.title?.text = "最近表情"
                } else {
                    mView?.title?.text = "所有表情"
                }
                adapter = EmojiListAdapter(context, list!!, listener)
                // Seven columns per row, with scrolling switched off through the manager.
                manager = EmojiGridLayoutManager(context, 7)
                manager?.setScrollEnabled(false)
                mView?.recyclerView?.adapter = adapter
                mView?.recyclerView?.layoutManager = manager
            }
            LayoutType.GIF -> {
                mView?.title?.visibility = View.GONE
                // The adapter holds gifList itself, so the in-place clear and addAll in setGifList
                // are seen without handing over a new list.
                gifAdapter = GifEmojiAdapter(context, gifList, listener).apply {
                    mView?.recyclerView?.adapter = this
                }
                manager = EmojiGridLayoutManager(context, 4).apply {
                    mView?.recyclerView?.layoutManager = this
                }

                // Tap sends the gif, long press shows a preview, moving the finger updates the preview
                mView?.recyclerView?.let {
                    it.addOnItemTouchListener(object : OnEmojiItemClickListener(it) {
                        override fun onItemClick(holder: RecyclerView.ViewHolder?) {
                            // With no holder the position becomes 0. RecyclerView reports -1 for a
                            // holder that is no longer bound, and the check below filters that
                            // case out.
                            val position = holder?.adapterPosition ?: 0
                            LoggerProvider.logger.i(TAG, "recyclerView onLongClick position = $position")
                            if (listener != null && gifList.size > 0 && position >= 0) {
                                listener.clickEmojiGif(gifList[position])
                            }
                        }

                        override fun onItemLongPress(holder: RecyclerView.ViewHolder?) {
                            val position = holder?.adapterPosition ?: 0
                            LoggerProvider.logger.i(TAG, "recyclerView onLongClick position = $position")
                            if (position < 0) return
                            val rect = Rect()
                            holder?.itemView?.getGlobalVisibleRect(rect)
                            // rect holds the item's on-screen bounds, so the popup is placed at
                            // the item's horizontal centre and top edge.
                            showPopup(rect, gifList[position])
                        }

                        override fun onItemMove(holder: RecyclerView.ViewHolder?) {
                            val position = holder?.adapterPosition ?: 0
                            LoggerProvider.logger.i(TAG, "recyclerView onMove position = $position")
                            // Only a change of cell redraws the preview. For example, moving from
                            // item 3 to item 4 replaces the popup, while moving within item 4 does
                            // nothing.
                            if (position != mLastPosition) {
                                mLastPosition = position
                                // A move only updates a preview that a long press already opened;
                                // it never opens one itself.
                                if (popupView?.isShowing == true && position >= 0) {
                                    val rect = Rect()
                                    holder?.itemView?.getGlobalVisibleRect(rect)
                                    showPopup(rect, gifList[position])
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    private fun showPopup(rect: Rect, s: String) {
        // The earlier preview is dismissed before a new one is built, so this layout shows at most
        // one popup at a time.
        popupView?.dismiss()
        popupView = null
        popupView = UiKitEmojiPopupView(context)
        popupView!!.setRecycleManager(manager)
        popupView!!.setEmojiUrl(s)
        popupView!!.showAtLocation(rootView, rect.centerX(), rect.top)

        // Stops parent views from taking over the gesture while the finger stays down, so later
        // moves still reach onItemMove.
        mView?.recyclerView?.requestDisallowInterceptTouchEvent(true)
    }

    private var popupView: UiKitEmojiPopupView? = null

    /**
     * The last cell the finger moved over, where -1 means none yet. It is kept across gestures.
     */
    private var mLastPosition = -1
    private var adapter: EmojiListAdapter? = null
    private var list: ArrayList<EmojiCustom>? = null
    private val gifList = arrayListOf<String>()
    private var gifAdapter: GifEmojiAdapter? = null
    private var manager: EmojiGridLayoutManager? = null
    var mView: UikitEmojiListBinding? = null

    enum class LayoutType {
        GIF,
        NORMAL,
        LATELY
    }

    fun setGifList(list: ArrayList<String>) {
        gifList.clear()
        gifList.addAll(list)
        gifAdapter?.notifyDataSetChanged()
    }

    /**
     * Wraps each string as an EmojiCustom key. In GIF mode both this.list and adapter are null, so
     * this call has no effect on the list.
     */
    fun setList(list: ArrayList<String>) {
        this.list?.clear()
        for (e in list) {
            val emojiCustom = EmojiCustom()
            emojiCustom.emoji_key = e
            this.list?.add(emojiCustom)
        }
        adapter?.notifyDataSetChanged()
        // An empty list hides the title, so an empty page shows nothing at all. A non-empty list
        // shows the title again.
        if (list.isEmpty()) {
            mView?.title?.visibility = View.GONE
        } else {
            mView?.title?.visibility = View.VISIBLE
        }
    }

    /**
     * Binds each URL to an image cell. The URL list is shared with the enclosing layout and is
     * read by index on every bind.
     */
    class GifEmojiAdapter(private val context: Context?, private val gifUrls: ArrayList<String>, private val listener: UiKitEmojiNormalView.EmojiClickListener?) : RecyclerView.Adapter<GifEmojiAdapter.MyViewHolder>() {
        override fun getItemCount(): Int = gifUrls.size

        override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
            val gif = gifUrls[i]
            // Each bind starts a load from the URL, and the callback sets the resulting bitmap on
            // this holder's image.
            ImageLoader.loadUrlBitmap(context, gif) {
                holder.imageView.setImageBitmap(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Inflated without a parent, because RecyclerView attaches the returned view itself.
            val view = View.inflate(context, R.layout.gif_emoji_item, null)
            return MyViewHolder(view)
        }

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val imageView = v.findViewById<ImageView>(R.id.gifEmojiImage)
        }
    }
}
