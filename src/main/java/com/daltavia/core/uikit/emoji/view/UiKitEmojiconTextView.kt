package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import emoji.span.EmojiSpans

/**
 * A TextView that shows the emoji codes in its text as emoji images (EmojiSpans), drawn at
 * [setEmojiconSize] (the text size by default).
 */
open class UiKitEmojiconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    protected var mEmojiconSize = 0
    protected var mEmojiconAlignment = DynamicDrawableSpan.ALIGN_BASELINE
    protected var mEmojiconTextSize = 0
    protected var mUseSystemDefault = false

    init {
        mEmojiconTextSize = textSize.toInt()
        mEmojiconSize = textSize.toInt()
        // The super constructor set the text before these fields had values: build the spans again.
        text = text
    }

    fun setEmojiconSize(emojiconSize: Int) {
        mEmojiconSize = emojiconSize
        text = text
    }

    /** Takes effect from the next setText. */
    fun setUseSystemDefault(useSystemDefault: Boolean) {
        mUseSystemDefault = useSystemDefault
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableStringBuilder(text)
        applySpans(spannable)
        super.setText(spannable, type)
    }

    /** Puts the emoji spans on the text about to be shown. */
    protected open fun applySpans(spannable: Spannable) {
        EmojiSpans.applyEmojiSpansSimple(
            context, spannable, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mUseSystemDefault
        )
    }
}
