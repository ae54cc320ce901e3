/*
 * Offers a shared cached thread pool for background work and a handler that posts to the main
 * thread.
 */
package app.thread3

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    /**
     * Threads are created on demand and all share one name.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool {
        val thread = Thread(it)
        thread.name = "MlThreadPool"
        thread
    }

    fun runInBackground(
        init: () -> Unit
    ) {
        executor.execute { init() }
    }

    val mainHandler = Handler(Looper.getMainLooper())
}
