package coroutine

import android.util.Log

/**
 * Runs block and returns its result. An exception is logged and gives null instead of a crash,
 * as launchSafe does for coroutines.
 */
inline fun <T> safeRun(block: () -> T): T? =
    try {
        block()
    } catch (e: Throwable) {
        Log.e("safeRun", "safeRun: ", e)
        null
    }
