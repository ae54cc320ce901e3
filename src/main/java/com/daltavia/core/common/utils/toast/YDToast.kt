/*
 * Builds a Toast whose custom view is one centred TextView, styled once when the toast is
 * constructed. Each setter returns the toast itself, so text, or a string resource, and duration
 * can be chained before show.
 */
package com.daltavia.core.common.utils.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

/**
 * The app's toast: white text on a rounded dark panel, set up with chained setters.
 */
class YDToast(context: Context) : Toast(context) {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
        // dp converts with the screen density and truncates to whole pixels. At density 2.0 this
        // gives 32 by 20 px of padding; at 1.33, 10 dp becomes 13 px.
        val padH = dp(context, 16f)
        val padV = dp(context, 10f)
        setPadding(padH, padV, padH, padV)
        background = GradientDrawable().apply {
            // Black at alpha CC of FF, a mostly opaque dark panel behind the white text.
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = dp(context, 8f).toFloat()
        }
    }

    init {
        @Suppress("DEPRECATION")
        view = textView
    }

    fun setTextContent(content: CharSequence): YDToast = apply { textView.text = content }

    fun setTextId(resId: Int): YDToast = apply { textView.setText(resId) }

    fun setYDDuration(duration: Int): YDToast = apply { this.duration = duration }

    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
