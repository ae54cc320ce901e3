package threads

import android.os.Handler
import android.os.Looper

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/** Runs action on the main thread after delay milliseconds. */
fun runDelayed(delay: Long, action: () -> Unit) {
    mainHandler.postDelayed({ action() }, delay)
}

/** Posts action to the main thread, so it runs after the work now in progress there. */
fun runLater(action: () -> Unit) {
    mainHandler.post { action() }
}

/** Runs action on the main thread: at once when called there, else posted. */
fun runOnMainThread(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        mainHandler.post { action() }
    }
}
