package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.widget.RelativeLayout
import com.daltavia.core.uikit.emoji.bean.EmojiGif

/**
 * The page of the emoji panel with the hot GIFs: the panel loads them and sets [list]; a tap on a
 * GIF goes to the listener with its url.
 */
class UiKitEmojiGifView(
    context: Context,
    listener: UiKitEmojiNormalView.EmojiClickListener?,
) : RelativeLayout(context) {

    private val emojiLayout = UiKitEmojiLayout(context, UiKitEmojiLayout.LayoutType.GIF, listener)

    /** The hot GIFs; null until loaded. */
    var list: ArrayList<EmojiGif>? = null
        set(value) {
            field = value
            val urls = ArrayList<String>()
            value?.forEach { gif -> (gif.origin?.gif ?: gif.thumb?.gif)?.let { urls.add(it) } }
            emojiLayout.setGifList(urls)
        }

    init {
        addView(emojiLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
