package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.widget.RelativeLayout
import com.daltavia.core.uikit.emoji.bean.EmojiGif

/**
 * A page of the emoji panel with one group of moment GIFs ([tagId], titled [tagName]). The panel
 * loads the group when the page is first selected and sets [list]; a tap on a GIF goes to the
 * listener with its url.
 */
class UiKitEmojiMomentGifView(
    context: Context,
    val tagId: String?,
    val tagName: String?,
    listener: UiKitEmojiNormalView.EmojiClickListener?,
) : RelativeLayout(context) {

    private val emojiLayout = UiKitEmojiLayout(context, UiKitEmojiLayout.LayoutType.GIF, listener)

    /** The group's GIFs; null or empty until loaded. */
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
