/*
 * A text view that always reports itself as focused, so marquee scrolling can run without real
 * focus.
 */
package com.brimenia.live.api.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet
) : AppCompatTextView(context, set) {
    override fun isFocused() = true
}
