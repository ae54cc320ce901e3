/*
 * Paints span text in the given color on a transparent background, thickening glyphs with a 2px
 * fill-and-stroke when bold; super is not called, so the default link underline is not applied.
 */
package app.span

import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ClickableColorSpan(private var color: Int, private var bold: Boolean = false) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.bgColor = Color.TRANSPARENT
        if (bold) {
            ds.strokeWidth = 2f
            ds.style = Paint.Style.FILL_AND_STROKE
        }
    }
}
