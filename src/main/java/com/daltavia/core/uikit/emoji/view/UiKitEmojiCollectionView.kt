/*
 * Holds collected GIF URLs and shows them through a GIF-type emoji layout placed inside the bound
 * content container. Entries arrive either in bulk through setList or one at a time after the
 * repository reports a successful collection. Both paths end in setView, which swaps the
 * placeholder text for the layout.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import app.common3.ToastUtils
import app.emoji.EmojiRepository
import android.Manifest
import com.daltavia.core.uikit.databinding.UikitEmojiViewNormalViewBinding

import java.util.ArrayList

class UiKitEmojiCollectionView : RelativeLayout {

    private var mView: UikitEmojiViewNormalViewBinding? = null

    /**
     * 表情包布局控件对象
     */
    var emojiLayout: UiKitEmojiLayout? = null
    private var gifList: ArrayList<String> = ArrayList()
    /** The storage permissions the collected GIFs (kept under external storage) need. */
    val permissions: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    private var listener: UiKitEmojiNormalView.EmojiClickListener? = null

    /**
     * listener is stored before init, so the layout created there receives it. The XML constructor
     * leaves it null.
     */
    constructor(context: Context, listener: UiKitEmojiNormalView.EmojiClickListener?) : super(context) {
        this.listener = listener
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * 加载布局
     */
    private fun init() {
        // 绑定布局
        mView = UikitEmojiViewNormalViewBinding.inflate(LayoutInflater.from(context), this, true)
        if (emojiLayout == null) {
            emojiLayout = UiKitEmojiLayout(context, UiKitEmojiLayout.LayoutType.GIF, listener)
        }
    }

    /**
     * Pushes the current list to the layout, hides the text and re-adds the layout as the only
     * child of content.
     */
    private fun setView() {
        emojiLayout?.setGifList(gifList)
        mView?.text?.visibility = View.GONE
        mView?.content?.removeAllViews()
        mView?.content?.addView(emojiLayout)
    }

    fun addCollectionGif(gif: String?) {
        if (TextUtils.isEmpty(gif)) {
            return
        }

        EmojiRepository.instance.collectGif(context, gif!!, object : EmojiRepository.EmojiGifCallback {
            override fun onCollectionSuccess(url: String) {
                if (!TextUtils.isEmpty(url)) {
                    // The newest collected URL goes first, and no contains check is made on this
                    // path.
                    gifList.add(0, url)

                    setView()
                } else {
                    ToastUtils.showToast("收藏失败")
                }
            }
        })
    }

    /**
     * 设置数据源
     */
    fun setList(list: ArrayList<String>?) {
        // Null or empty input returns before setView, so the content is left unchanged.
        if (list == null || list.isEmpty()) {
            return
        }

        // 遍历 list
        for (gif in list) {
            // Only unseen URLs are appended, in input order. For example, gifList [a] with input
            // [b, a, c] becomes [a, b, c].
            if (!gifList.contains(gif)) {
                gifList.add(gif)
            }
        }

        setView()
    }

}
