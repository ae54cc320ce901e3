/*
 * Provides shortcuts for running code on the main thread and in the background. runOnMainDelayed
 * runs init right away when called on the main thread with no delay, and otherwise posts it to a
 * main-looper Handler. runOnMain, runOnMainThread and post make that same call with a delay of 0,
 * and postDelayed passes its delay through. runInBackground hands work to an executor whose idle
 * threads, the core one included, end after 10 seconds.
 */
package app.task3

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object Threads {

    // Rejected tasks are put back into the executor's queue
    private val backgroundExecutor: ThreadPoolExecutor = ThreadPoolExecutor(1,
        Runtime.getRuntime().availableProcessors() + 1,
        10L,
        TimeUnit.SECONDS,
        LinkedBlockingDeque()
    ) { runnable: Runnable, executor: ThreadPoolExecutor? ->
        try {
            executor?.queue?.put(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }.also {
        it.allowCoreThreadTimeOut(true)
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun runOnMainDelayed(delay: Long = 0, init: () -> Unit) {
        if (Thread.currentThread() == Looper.getMainLooper().thread && delay <= 0) {
            init.invoke()
        } else {
            mainHandler.postDelayed({ init.invoke() }, delay)
        }
    }

    /** runOnMainDelayed with no delay, under the names the feed and room screens call. */
    fun runOnMain(init: () -> Unit) = runOnMainDelayed(0, init)

    fun runOnMainThread(init: () -> Unit) = runOnMainDelayed(0, init)

    fun post(init: () -> Unit) = runOnMainDelayed(0, init)

    /** Posts init to the main thread after delay ms. */
    fun postDelayed(delay: Long, init: () -> Unit) = runOnMainDelayed(delay, init)

    fun runInBackground(init: () -> Unit) {
        backgroundExecutor.execute { init.invoke() }
    }

    fun doNothing(action: () -> Unit) {

    }

    /**
     * Follows the same run-inline-or-post rule as runOnMainDelayed, but for a Runnable.
     */
    fun runDelayed(delay: Long, runnable: Runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().thread && delay <= 0) {
            runnable.run()
        } else {
            mainHandler.postDelayed(runnable, delay)
        }
    }

}
