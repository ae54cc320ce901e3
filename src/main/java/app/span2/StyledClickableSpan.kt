/*
 * A clickable text span that leaves onClick to subclasses and draws its text in a set color,
 * optionally bold and underlined.
 */
package app.span2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class StyledClickableSpan(
    @JvmField var color: Int, // 字体颜色
    @JvmField var bold: Boolean = false, // 是否加粗
    @JvmField var underline:Boolean = false //是否有下划线
) : ClickableSpan() {

    // apply style
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        if(bold) {
            // Bold is faked by stroking the glyph outline 2 pixels wide; when bold is false, the
            // paint keeps whatever stroke settings it already has.
            ds.strokeWidth = 2f
            ds.style = Paint.Style.FILL_AND_STROKE
        }
        if(underline) {
            ds.isUnderlineText = true
        }else{
            ds.isUnderlineText = false
        }
    }
}
