package app.core.msg.view.span

import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that drops a click coming within [interval] ms of the last one it took.
 * Subclasses style the text in onUpdateDrawState (the default keeps the link look).
 */
abstract class NoDoubleClickSpan(private val interval: Long = 1000L) : ClickableSpan() {
    private var lastClickTime = 0L

    abstract fun onNoDoubleClick(widget: View?)

    open fun onUpdateDrawState(ds: TextPaint?) {
        ds?.let { super.updateDrawState(it) }
    }

    override fun onClick(widget: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        lastClickTime = now
        onNoDoubleClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        onUpdateDrawState(ds)
    }
}
