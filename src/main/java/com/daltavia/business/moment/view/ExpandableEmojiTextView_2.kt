/*
 * A TextView from the expandable-text library that turns emoji codes into spans each time text is
 * set. Its constructors read emoji size, alignment, text range and system-default settings from
 * XML, then re-set the current text so the spans use them. setContent writes a width, measured
 * once and shared by every instance, into the library's private mWidth field by reflection before
 * delegating. setText first trims a dangling bracket token from text that contains the marker
 * string, then applies EmojiSpans to a copy.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import app.resources3.EmojiStyleable
import app.resources3.LogHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import emoji.span.EmojiSpans

class ExpandableEmojiTextView_2 : ExpandableTextView {
    companion object Companion {
        /**
         * Companion state, so the first instance laid out with a positive width fixes this value
         * for all later instances.
         */
        private var mWidth: Int = 0
    }

    private var TAG: String = this.javaClass.simpleName
    private var mEmojiconSize = 0
    private var mEmojiconAlignment = 0
    private var mEmojiconTextSize = 0

    private var mTextStart = 0
    private var mTextLength = -1
    private var mUseSystemDefault = false


    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mEmojiconTextSize = textSize.toInt()
        if (attrs == null) {
            mEmojiconSize = textSize.toInt()
        } else {
            val a = context.obtainStyledAttributes(attrs,
                EmojiStyleable.styleable
            )
            mEmojiconSize = a.getDimension(
                EmojiStyleable.emojiconSize,
                textSize
            ).toInt()
            mEmojiconAlignment = a.getInt(
                EmojiStyleable.emojiconAlignment,
                DynamicDrawableSpan.ALIGN_BASELINE
            )
            mTextStart = a.getInteger(EmojiStyleable.textStart, 0)
            mTextLength = a.getInteger(EmojiStyleable.textLength, -1)
            mUseSystemDefault = a.getBoolean(EmojiStyleable.useSystemDefault, false)
            a.recycle()
        }
        // Sends the current text back through the overridden setText, now that the sizes and range
        // are loaded.
        text = getText()

    }

    override fun setContent(content: String) {
        if (mWidth <= 0 && width > 0) {
            mWidth = width - paddingLeft - paddingRight
        }
        try {
            // Pass the measured width on to the library's private field
            if (mWidth > 0) {
                // Looks up mWidth on the direct superclass only; if that field is missing, the
                // exception below is logged instead of thrown.
                val field = ExpandableEmojiTextView_2::class.java.superclass?.getDeclaredField("mWidth")
                field?.isAccessible = true
                field?.setInt(this, mWidth)
            }
        } catch (e: NoSuchFieldException) {
            LogHolder.logger.wtf(TAG, "setContent:: ${e.message}")
        }
        super.setContent(content)
    }

    private fun handleExpandableEmojiText(text: CharSequence?): CharSequence? {
        if (text != null && text.contains("展开")) {
            val emojiStart = text.indexOf("[")
            if (emojiStart != -1) {
                val emojiEnd = text.indexOf("]")
                // Matches only when the first ']' is absent or comes before the first '['; e.g.
                // "hi [ab 展开" has '[' at 3 and a space at 6, and 6 - 3 = 3 ≤ 5, so "[ab" becomes
                // one space.
                if (emojiEnd < emojiStart) {
                    val insertEnd = text.indexOf(" ", emojiStart)
                    if (insertEnd != -1 && insertEnd - emojiStart <= 5) {
                        return text.replaceRange(emojiStart, insertEnd, " ")
                    }
                }
            }
        }
        return text
    }


    fun setEmojiconSize(emojiconSize: Int) {
        mEmojiconSize = emojiconSize
        super.setText(getText())
    }

    fun setUseSystemDefault(useSystemDefault: Boolean) {
        // The flag is only stored, so it takes effect on the next setText.
        mUseSystemDefault = useSystemDefault
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        var spannable: Spannable? = null
        val replaceText = handleExpandableEmojiText(text)
        // For null or empty input, spannable stays null, and that null is what reaches
        // super.setText.
        if (!TextUtils.isEmpty(replaceText)) {
            spannable = SpannableStringBuilder(replaceText)
            EmojiSpans.applyEmojiSpans(
                context, spannable, mEmojiconSize, mEmojiconAlignment,
                mEmojiconTextSize, mTextStart, mTextLength, mUseSystemDefault
            )
        }
        super.setText(spannable, type)
    }

}
