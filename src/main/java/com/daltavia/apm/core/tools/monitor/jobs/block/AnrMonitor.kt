package com.daltavia.apm.core.tools.monitor.jobs.block

import android.os.Handler
import android.os.Looper
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.base.BaseMonitor

/**
 * A watchdog: every interval it posts a tick to the main thread; when a tick has not run after
 * the ANR timeout, the main thread's stack is recorded as an ANR.
 */
class AnrMonitor : BaseMonitor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var tick = 0L

    override fun onStart() {
        Thread({
            var lastReported = -1L
            while (true) {
                val posted = tick
                mainHandler.post { tick++ }
                try {
                    Thread.sleep(ANR_TIMEOUT_MS)
                } catch (e: InterruptedException) {
                    return@Thread
                }
                if (tick == posted && posted != lastReported) {
                    lastReported = posted
                    MonitorManager.arrangeData(BlockData().apply {
                        blockCost = ANR_TIMEOUT_MS
                        checkInterval = ANR_TIMEOUT_MS
                        checkTimes = 1
                        reason = "anr"
                        stackInfo = Looper.getMainLooper().thread.stackTrace.joinToString("\n")
                    })
                }
            }
        }, "apm-anr-watchdog").apply { isDaemon = true }.start()
    }

    companion object {
        private const val ANR_TIMEOUT_MS = 5000L
    }
}
