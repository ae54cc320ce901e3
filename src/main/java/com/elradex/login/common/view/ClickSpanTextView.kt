/*
 * LinkMovementMethod is set at construction so ClickableSpans in the text receive taps. A
 * transparent highlight keeps a tapped span from showing a colored background.
 */
package com.elradex.login.common.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose clickable spans (agreement links) receive taps.
 */
class ClickSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = android.graphics.Color.TRANSPARENT
    }
}
