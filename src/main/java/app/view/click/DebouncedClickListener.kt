package app.view.click

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a click arriving within intervalMs of the last one it passed on
 * (a double tap opens one page, not two); subclasses handle the click in onDebouncedClick.
 */
abstract class DebouncedClickListener @JvmOverloads constructor(
    private val intervalMs: Long = DEFAULT_INTERVAL_MS
) : View.OnClickListener {

    private var lastClickTime = 0L

    final override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMs) return
        lastClickTime = now
        onDebouncedClick(v)
    }

    abstract fun onDebouncedClick(v: View?)

    companion object {
        const val DEFAULT_INTERVAL_MS = 500L
    }
}
