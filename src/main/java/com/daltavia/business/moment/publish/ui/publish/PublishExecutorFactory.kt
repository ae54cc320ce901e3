/*
 * Each call builds a new single-thread executor whose tasks run in submission order on a thread
 * named NewPublish.
 */
package com.daltavia.business.moment.publish.ui.publish

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object PublishExecutorFactory : () -> ExecutorService {
    private fun createThread(runnable: Runnable) = Thread(runnable, "NewPublish")

    override fun invoke(): ExecutorService = Executors.newSingleThreadExecutor { createThread(it) }
}
