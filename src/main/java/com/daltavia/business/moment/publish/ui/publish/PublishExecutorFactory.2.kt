package com.daltavia.business.moment.publish.ui.publish

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PublishExecutorFactory : () -> ExecutorService {
    private fun createThread(runnable: Runnable): Thread = Thread(runnable, "PublishMoment")

    /**
     * Each call returns a new single-thread executor whose worker is named PublishMoment, so tasks
     * run in order.
     */
    override fun invoke(): ExecutorService = Executors.newSingleThreadExecutor { runnable -> createThread(runnable) }
}
