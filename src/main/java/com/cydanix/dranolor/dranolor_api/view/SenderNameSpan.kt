/*
 * Colored clickable span for the sender's nickname; clicking it does nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.span.ClickableColorSpanNoBg

class SenderNameSpan(color: Int) : ClickableColorSpanNoBg(color) {
    override fun onClick(widget: View) {
    }
}
