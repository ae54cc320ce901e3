/*
 * Shows a four-column grid of custom emoji for one scene id and turns touches on it into actions.
 * A tap reports the item's gif-or-png address to the click listener. A long press opens a
 * UiKitEmojiPopupView above the item, and while that popup shows, dragging onto another item
 * replaces it with one for the new item. The list is filled once during construction, and the same
 * ArrayList goes to EmojiPreviewAdapter, so the grid and the touch handlers index the same data.
 * popupView and mLastPosition carry state between touch callbacks.
 */
package com.daltavia.core.uikit.emoji.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.emoji.EmojiRepository
import app.emoji.EmojiResManager
import app.expression.ExpressionLoader
import app.refresh.LoggerProvider
import com.daltavia.core.uikit.databinding.UikitEmojiListBinding
import com.daltavia.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.daltavia.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.daltavia.core.uikit.emoji.bean.EmojiCustom

class UiKitEmojiPreviewView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    emoticonId: String? = ""
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG: String = UiKitEmojiPreviewView::class.java.simpleName

    private var mView: UikitEmojiListBinding? = null
    private var previewAdapter: EmojiPreviewAdapter? = null
    private var manager: EmojiGridLayoutManager? = null
    /**
     * Filled before the adapter is built, so the first layout already sees every item without a
     * change notification.
     */
    private val emojiList = ArrayList<EmojiCustom>()

    private var listener: UiKitEmojiNormalView.EmojiClickListener? = null
    private var popupView: UiKitEmojiPopupView? = null
    /**
     * -1 means no item has been seen yet; onItemMove acts only when the position under the finger
     * differs from this.
     */
    private var mLastPosition: Int = -1

    init {
        // The init block comes after the property declarations, so emojiList already exists when
        // init fills it.
        init(emoticonId)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        emoticonId: String? = ""
    ) : this(context, attrs, 0, emoticonId)

    constructor(
        context: Context?,
        emoticonId: String?
    ) : this(context, null, emoticonId)

    private fun init(emoticonId: String?) {
        loadLocalEmotion(emoticonId)
        mView = UikitEmojiListBinding.inflate(LayoutInflater.from(context), this, true)
        this.previewAdapter = EmojiPreviewAdapter(context, emojiList)
        mView?.recyclerView?.adapter = previewAdapter
        this.manager = EmojiGridLayoutManager(context, 4)
        mView?.recyclerView?.layoutManager = manager
        mView?.recyclerView?.let {
            it.addOnItemTouchListener(object : OnEmojiItemClickListener(it) {
                override fun onItemClick(vh: RecyclerView.ViewHolder?) {
                    // A null holder becomes 0, while a holder with no adapter position reports -1,
                    // which the check below filters out.
                    val position: Int = vh?.adapterPosition ?: 0
                    LoggerProvider.logger
                        .i(TAG, "recyclerView onLongClick position = $position")
                    if (listener != null && emojiList.size > 0 && position >= 0) {
                        val custom = emojiList[position]
                        // The gif address is used when it is non-empty, the same choice the popup
                        // makes for its preview.
                        val url: String? = if (!TextUtils.isEmpty((custom.gif))) {
                            custom.gif
                        } else {
                            custom.png
                        }
                        listener?.clickEmojiGif(url)
                    }
                }

                override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                    val position: Int = vh?.adapterPosition ?: 0
                    LoggerProvider.logger
                        .i(TAG, "recyclerView onLongClick position = $position")
                    if (position < 0) return
                    val rect = Rect()
                    // Screen coordinates of the item's visible part. showPopup uses their
                    // horizontal centre and top edge, so the preview sits above the item.
                    vh?.itemView?.getGlobalVisibleRect(rect)
                    val data = emojiList[position]
                    showPopup(rect, data)
                }

                override fun onItemMove(vh: RecyclerView.ViewHolder?) {
                    val position: Int = vh?.adapterPosition ?: 0
                    LoggerProvider.logger.i(TAG, "recyclerView onMove position = $position")
                    // Move events repeat many times inside one cell. Comparing positions rebuilds
                    // the popup only on entering a new cell, and only while a long-press popup is
                    // already showing.
                    if (mLastPosition != position) {
                        mLastPosition = position
                        if (popupView != null && popupView!!.isShowing && position >= 0) {
                            val rect = Rect()
                            vh?.itemView?.getGlobalVisibleRect(rect)
                            val data = emojiList[position]
                            showPopup(rect, data)
                        }
                    }
                }
            })
        }
    }

    private fun loadLocalEmotion(emoticonId: String?) {
        // A null id is passed as an empty string; a null result leaves the list empty, and the
        // grid shows nothing.
        val list = EmojiResManager.getEmojisByScene(emoticonId ?: "")
        if (list != null) {
            emojiList.addAll(list)
        }
    }

    private fun showPopup(rect: Rect, data: EmojiCustom) {
        var popup = popupView
        // The old popup is dismissed before the new one shows because dismiss re-enables grid
        // scrolling and the new show disables it; the reverse order would leave scrolling on.
        if (popup != null) {
            popup.dismiss()
            popupView = null
        }
        popup = UiKitEmojiPopupView(context)
        this.popupView = popup
        popup?.setRecycleManager(manager)
        popup?.setEmojiCustom(data)
        popup?.showAtLocation(rootView, rect.centerX(), rect.top)
        // Stops parent views from taking over the gesture, so later move events keep reaching the
        // item touch listener.
        mView?.recyclerView?.requestDisallowInterceptTouchEvent(true)
    }

    fun setOnClickEmojiListener(listener: UiKitEmojiNormalView.EmojiClickListener?) {
        this.listener = listener
    }

    /**
     * Binds each EmojiCustom to a cell that shows its png image and caption, reading the list
     * reference it was given.
     */
    class EmojiPreviewAdapter(var context: Context?, var emojiList: ArrayList<EmojiCustom>?) : RecyclerView.Adapter<EmojiPreviewAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = View.inflate(context, R.layout.emoji_preview_item, null)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = emojiList?.get(position)
            val boundUrl = data?.png
            // The tag records which address this holder is bound to now. The async callback
            // compares against it, so a recycled holder that was rebound to another emoji ignores
            // a late bitmap.
            holder.itemView.setTag(R.id.imageGif, boundUrl)
            // Addresses the repository treats as gif are loaded as a Bitmap through a callback;
            // all others go straight to displayUrl.
            if (EmojiRepository.instance.isGifUrl(data?.png)) {
                // Clears the previous item's image, so a recycled cell shows nothing until the new
                // bitmap arrives.
                holder.image_gif.setImageDrawable(null)
                ExpressionLoader.loadBitmap(
                    context,
                    data?.png,
                    callback = object : ExpressionLoader.ResultCallback<Bitmap> {
                        override fun onSuccess(result: Bitmap) {
                            if (holder.itemView.getTag(R.id.imageGif) == boundUrl) {
                                holder.image_gif.setImageBitmap(result)
                            }
                        }
                    }
                )
            } else {
                ExpressionLoader.displayUrl(context, holder.image_gif, data?.png, 0, null)
            }
            var name = data?.name
            if (!TextUtils.isEmpty(name)) {
                holder.nameView.visibility = View.VISIBLE
                holder.nameView.text = name
            } else {
                holder.nameView.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            // A null list reports no items.
            return emojiList?.size ?: 0
        }

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var nameView: TextView
            var image_gif: ImageView

            init {
                nameView = v.findViewById(R.id.emojiName)
                image_gif = v.findViewById(R.id.imageGif)
            }
        }
    }
}
