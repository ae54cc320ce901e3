/*
 * Clickable span that paints its text in a chosen colour, optionally bold; subclasses supply
 * onClick.
 */
package login.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 带颜色的可点击span
 * color: 文字颜色
 * bold:是否加粗
 */
abstract class ColorClickableSpan(var color: Int, var bold: Boolean = false) : ClickableSpan() {

    /**
     * Super is not called, so ClickableSpan's default link colour and underline are not applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color//设置文本颜色
        if (bold) {
            ds.strokeWidth = 2f
            ds.style = Paint.Style.FILL_AND_STROKE
        }

    }
}
