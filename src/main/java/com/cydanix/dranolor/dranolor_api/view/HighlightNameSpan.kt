/*
 * A clickable colored text span whose click handler does nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.span.ClickableColorSpanNoBg

class HighlightNameSpan(color: Int) : ClickableColorSpanNoBg(color) {
    override fun onClick(widget: View) {
    }
}
