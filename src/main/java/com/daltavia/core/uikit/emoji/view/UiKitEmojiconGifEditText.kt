package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import emoji.span.EmojiSpans

/**
 * A EditText extension which used to display string with mixing of emoji GIF.
 * It is an extension for @see {@link UiKitEmojiconEditText}
 */
class UiKitEmojiconGifEditText : UiKitEmojiconEditText, Drawable.Callback {

    private var mLastTime: Long = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Each GIF frame invalidation is funnelled through the throttle below.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        onInvalidateGif()
    }

    fun onInvalidateGif() {
        val nowTime = System.currentTimeMillis()
        // Throttle redraws triggered by GIF frames
        if (nowTime - mLastTime > 60L) {
            mLastTime = nowTime
            invalidate()
        }
    }

    /**
     * Frame timing runs on this view's message queue; removeCallbacks cancels a pending frame.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, delay: Long) {
        postDelayed(what, delay)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun updateText() {
        // Passing this makes the GIF drawables in the spans call back into this view.
        EmojiSpans.applyGifEmojiSpansSimple(
            context, getText(), mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mUseSystemDefault, this
        )
    }
}
