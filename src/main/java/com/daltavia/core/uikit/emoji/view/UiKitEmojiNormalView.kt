package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.emoji.EmojiResManager
import com.daltavia.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.daltavia.core.uikit.emoji.adapter.EmojiListAdapter
import com.daltavia.core.uikit.emoji.bean.EmojiCustom

/**
 * The page of the emoji panel with the plain emojis: every custom emoji EmojiResManager has loaded,
 * 7 a row; a tap goes to the [EmojiClickListener].
 */
class UiKitEmojiNormalView(context: Context, private val listener: EmojiClickListener?) : FrameLayout(context) {

    /** Taps on the emoji panel's pages: a plain emoji, or a GIF (its url, and its key where known). */
    interface EmojiClickListener {
        fun clickEmojiCustom(text: EmojiCustom)
        fun clickEmojiGif(url: String?, key: String? = null)
    }

    private val emojis = ArrayList<EmojiCustom>()
    private val adapter = EmojiListAdapter(context, emojis, listener)

    init {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = EmojiGridLayoutManager(context, 7)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        refresh()
    }

    /** Reloads the emojis from EmojiResManager (empty until its list is loaded). */
    fun refresh() {
        emojis.clear()
        EmojiResManager.emojiList?.let { emojis.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
