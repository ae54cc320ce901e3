/*
 * Installs a Printer as the main looper's message logger and pairs each >>>>> Dispatching line
 * with the next <<<<< Finished line to time the message between them.
 */
package com.daltavia.apm.core.tools.monitor.jobs.block

import android.os.Looper
import android.os.SystemClock
import android.util.Printer
import app.apm.ApmSdk
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.base.BaseMonitor

/**
 * Times every message the main looper dispatches; one that runs longer than the block threshold
 * is recorded with the main thread's stack.
 */
class BlockMonitor : BaseMonitor() {

    /**
     * 0 means no start is pending, so a Finished line with no earlier Dispatching line is skipped.
     */
    private var dispatchStart = 0L

    override fun onStart() {
        Looper.getMainLooper().setMessageLogging(Printer { line ->
            if (line.startsWith(">>>>> Dispatching")) {
                dispatchStart = SystemClock.uptimeMillis()
            } else if (line.startsWith("<<<<< Finished") && dispatchStart > 0) {
                val cost = SystemClock.uptimeMillis() - dispatchStart
                dispatchStart = 0L
                val threshold = ApmSdk.config.collect.blockConfig.minBlockMills
                // A threshold of 0 or less records nothing; with 200, a 350 ms message is recorded
                // and a 150 ms one is not.
                if (threshold in 1..cost) {
                    MonitorManager.arrangeData(BlockData().apply {
                        blockCost = cost
                        checkTimes = 1
                        reason = "block"
                        stackInfo = Looper.getMainLooper().thread.stackTrace.joinToString("\n")
                    })
                }
            }
        })
    }
}
