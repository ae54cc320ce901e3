package task

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [action] on the main thread after [delayMillis] (at the next turn of its loop by default). */
fun postDelayed(delayMillis: Long = 0L, action: () -> Unit) {
    mainHandler.postDelayed(action, delayMillis)
}
