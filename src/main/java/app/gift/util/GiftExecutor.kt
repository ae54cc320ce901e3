/*
 * Runs gift work on a shared pool. Because its queue is unbounded, it never grows past one thread,
 * and that thread exits after 10 idle seconds.
 */
package app.gift.util

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object GiftExecutor {
    @JvmField
    val executor = ThreadPoolExecutor(1, 5, 10L, TimeUnit.SECONDS, LinkedBlockingQueue())

    init {
        executor.allowCoreThreadTimeOut(true)
    }

    fun runAsync(init: () -> Unit) {
        executor.execute {
            init()
        }
    }
}
