/*
 * Same as HighlightNameSpan: a colored clickable span with an empty click handler.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.span.ClickableColorSpanNoBg

class SecondHighlightNameSpan(color: Int) : ClickableColorSpanNoBg(color) {
    override fun onClick(widget: View) {
    }
}
