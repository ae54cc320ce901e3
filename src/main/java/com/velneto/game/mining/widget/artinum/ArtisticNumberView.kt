package com.velneto.game.mining.widget.artinum

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a number (gold, red-packet amount, "+12", ...) in a bold, outlined style for the
 * fly-in animations of the garden game.
 */
class ArtisticNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
        setTypeface(typeface, Typeface.BOLD_ITALIC)
        setTextColor(Color.parseColor("#FFFFE16B"))
        setShadowLayer(2f, 0f, 1f, Color.parseColor("#FFB2570B"))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
    }

    fun setNumberText(number: CharSequence?) {
        text = number ?: ""
        requestLayout()
    }

    /** Height of the digits, in dp. */
    fun setTextHeight(heightDp: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, heightDp)
    }

    /** Width the text needs, in px: the laid-out width, or the measured text width before layout. */
    fun getViewWidth(): Int {
        if (width > 0) return width
        return (paint.measureText(text?.toString() ?: "") + paddingLeft + paddingRight).toInt()
    }
}
