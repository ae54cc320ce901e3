/*
 * Hands itself to the GIF span builder as the Drawable.Callback. Animated emoji frames therefore
 * ask this view to redraw, and their next frames are posted on its message queue.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.AttributeSet
import emoji.span.EmojiSpans

/**
 * An emoji TextView whose emoji may be animated GIFs: their frames redraw this view, at most about
 * every 60 ms.
 */
open class UiKitEmojiconGifTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : UiKitEmojiconTextView(context, attrs, defStyleAttr), Drawable.Callback {

    private var mLastTime: Long = 0

    override fun invalidateDrawable(drawable: Drawable) {
        val nowTime = System.currentTimeMillis()
        // Redraw requests within 60 ms of the last accepted one are dropped. For example, frames
        // at t, t+40 and t+70 redraw at t and t+70 only.
        if (nowTime - mLastTime > 60L) {
            mLastTime = nowTime
            invalidate()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // `when` is an absolute uptime, so the current uptime is subtracted to get a delay.
        postDelayed(what, `when` - android.os.SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun applySpans(spannable: Spannable) {
        EmojiSpans.applyGifEmojiSpansSimple(
            context, spannable, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mUseSystemDefault, this
        )
    }
}
