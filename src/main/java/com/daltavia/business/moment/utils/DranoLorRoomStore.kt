package com.daltavia.business.moment.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.moment.emoji.EmojiRegistry
import com.daltavia.feature.moment.common.bean.ApiEmojiBean

/**
 * Plays the close-friend emoji interaction over an anchor view: each emoji (by its emoticon_id in
 * EmojiRegistry) floats up from the anchor, num times, and fades out. Used by the new-user guide
 * and the friend emoji dialog.
 */
object DranoLorRoomStore {

    private const val FLOAT_DURATION_MS = 1200L
    private const val STAGGER_MS = 150L

    /**
     * Shows the normal emojis and the long-press ("button") emojis; when both lists are empty the
     * first emoji is shown on its own.
     */
    fun showEmojis(
        context: Context,
        anchor: View?,
        normalEmojis: List<ApiEmojiBean>?,
        buttonEmojis: List<ApiEmojiBean>?,
        firstEmoji: ApiEmojiBean?
    ) {
        val emojis = (normalEmojis.orEmpty() + buttonEmojis.orEmpty()).ifEmpty { listOfNotNull(firstEmoji) }
        val root = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (anchor == null) return
        val anchorPos = IntArray(2).also { anchor.getLocationInWindow(it) }
        val rootPos = IntArray(2).also { root.getLocationInWindow(it) }
        var index = 0
        emojis.forEach { emoji ->
            val item = EmojiRegistry.findById(emoji.emoticon_id, EmojiRegistry.firstEmojis)
                ?: EmojiRegistry.findById(emoji.emoticon_id, EmojiRegistry.secondEmojis)
                ?: return@forEach
            repeat((emoji.num ?: 1).coerceAtLeast(1)) {
                val size = anchor.width.coerceAtLeast(1) / 2
                val image = ImageView(context).apply {
                    setImageResource(item.iconRes)
                    layoutParams = FrameLayout.LayoutParams(size, size)
                    x = (anchorPos[0] - rootPos[0] + anchor.width / 2 - size / 2).toFloat()
                    y = (anchorPos[1] - rootPos[1] + anchor.height / 2 - size / 2).toFloat()
                    alpha = 0f
                }
                root.addView(image)
                image.animate()
                    .setStartDelay(index * STAGGER_MS)
                    .translationYBy(-anchor.height.toFloat())
                    .alpha(1f)
                    .setDuration(FLOAT_DURATION_MS / 2)
                    .withEndAction {
                        image.animate().alpha(0f).setDuration(FLOAT_DURATION_MS / 2)
                            .withEndAction { root.removeView(image) }.start()
                    }
                    .start()
                index++
            }
        }
    }

    /** The guide's form of showEmojis. */
    fun showEmojiAnim(
        context: Context,
        anchor: View?,
        normalEmojis: List<ApiEmojiBean>?,
        buttonEmojis: List<ApiEmojiBean>?,
        firstEmoji: ApiEmojiBean?
    ) = showEmojis(context, anchor, normalEmojis, buttonEmojis, firstEmoji)
}
