package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import emoji.span.EmojiSpans

/**
 * An EditText that shows the emoji codes typed or inserted as emoji images (EmojiSpans). It also
 * notes when the user started typing the current message ([startEditTime]); [markSend] starts a
 * new message, so the next edit sets the time again.
 */
open class UiKitEmojiconEditText : AppCompatEditText {

    protected var mEmojiconSize = 0
    protected var mEmojiconAlignment = DynamicDrawableSpan.ALIGN_BASELINE
    protected var mEmojiconTextSize = 0
    protected var mUseSystemDefault = false

    /** When the first edit of the current message happened (ms), 0 before any. */
    var startEditTime: Long = 0L

    private var sent = false
    private var ready = false

    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        init()
    }

    private fun init() {
        mEmojiconTextSize = textSize.toInt()
        mEmojiconSize = textSize.toInt()
        ready = true
        updateText()
    }

    fun setEmojiconSize(emojiconSize: Int) {
        mEmojiconSize = emojiconSize
        updateText()
    }

    fun setUseSystemDefault(useSystemDefault: Boolean) {
        mUseSystemDefault = useSystemDefault
    }

    /** The message was sent: the next edit belongs to a new one. */
    fun markSend() {
        sent = true
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (!ready) return
        if (lengthAfter > 0 && (sent || startEditTime == 0L)) {
            startEditTime = System.currentTimeMillis()
            sent = false
        }
        updateText()
    }

    /** Puts the emoji spans on the current text. */
    open fun updateText() {
        val editable = getText() ?: return
        EmojiSpans.applyEmojiSpansSimple(
            context, editable, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mUseSystemDefault
        )
    }
}
