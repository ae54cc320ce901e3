/*
 * Chains one Choreographer frame callback after another. Each frame is counted into the current
 * window, and once the window spans at least a second its rate is computed and the window restarts
 * at that frame.
 */
package com.daltavia.apm.core.tools.monitor.jobs.fps

import android.view.Choreographer
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.base.BaseMonitor

/**
 * Counts the frames the main thread draws per second; a second below the low-frame threshold is
 * recorded.
 */
class FpsMonitor : BaseMonitor() {

    private var windowStartNanos = 0L
    private var frames = 0

    override fun onStart() {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                if (windowStartNanos == 0L) windowStartNanos = frameTimeNanos
                frames++
                val elapsed = frameTimeNanos - windowStartNanos
                if (elapsed >= WINDOW_NANOS) {
                    // 25 frames over 1,250,000,000 ns give 20 per second, reported with a duration
                    // of 1250 ms.
                    val fps = (frames * 1_000_000_000L / elapsed).toInt()
                    if (fps < LOW_FPS) {
                        MonitorManager.arrangeData(FpsData().apply {
                            this.fps = fps
                            duration = elapsed / 1_000_000L
                        })
                    }
                    windowStartNanos = frameTimeNanos
                    frames = 0
                }
                // A posted frame callback runs once, so it posts itself again to see the next
                // frame.
                Choreographer.getInstance().postFrameCallback(this)
            }
        })
    }

    companion object {
        private const val WINDOW_NANOS = 1_000_000_000L
        private const val LOW_FPS = 30
    }
}
