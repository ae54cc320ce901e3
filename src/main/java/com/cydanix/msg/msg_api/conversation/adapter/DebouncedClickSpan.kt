/*
 * A clickable text span that ignores any click arriving within intervalMs of the last accepted
 * one; subclasses supply the click action and the drawing style.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.util.Calendar

/**
 * 防抖动点击 Span（用于局部文字可点击）
 */
abstract class DebouncedClickSpan(private val intervalMs: Int) : ClickableSpan() {

    private var lastClickTime = 0L

    abstract fun onSpanClick(widget: View)

    override fun updateDrawState(ds: TextPaint) {
        applyDrawState(ds)
    }

    abstract fun applyDrawState(ds: TextPaint)

    /**
     * 防抖动逻辑
     */
    override fun onClick(widget: View) {
        val now = Calendar.getInstance().timeInMillis
        // Ignored clicks do not move lastClickTime: with intervalMs 500 and a click accepted at
        // 1000, a click at 1400 is ignored and one at 1600 runs.
        if(now - lastClickTime > intervalMs){
            lastClickTime = now
            onSpanClick(widget)
        }
    }
}
