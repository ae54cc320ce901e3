package com.cydanix.dranolor.dranolor_api.view

import android.view.View

import app.span.ClickableColorSpanNoBg

/**
 * Lets the sender's nickname in the float view be coloured.
 */
class ColorClickSpan(color: Int) : ClickableColorSpanNoBg(color) {
    // Only colours the text; a click does nothing.
    override fun onClick(widget: View) {

    }

}
