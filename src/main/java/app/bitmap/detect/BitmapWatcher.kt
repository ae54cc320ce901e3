/*
 * Collects views flagged by the detectors and periodically sends them to APM storage on its own
 * handler thread. recordView keeps at most one pending RecordInfo per view hash code. start must
 * run to create the thread and schedule ReportTask, which flushes and clears the pending map and
 * then reposts itself every maxDurationMillis until stop removes it. The pending map and the set
 * of reported hash codes are touched only while holding lock, so recording on the UI thread and
 * flushing on the worker do not interleave.
 */
package app.bitmap.detect

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.view.View
import app.apm.ApmSdk
import app.common3.AppGlobals
import app.log6.LogFacade
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher

object BitmapWatcher {
    private var handler: Handler? = null

    @Volatile
    private var records = hashMapOf<Int, RecordInfo>()

    // 操作records是加锁的。
    private var reportedIds = hashSetOf<Int>()
    private val lock = Any()

    class RecordInfo(val viewIdName: String, val hashCode:Int, val viewWidth: Int, val viewHeight: Int, val bitmapWidth: Int, val bitmapHeight: Int, val recordType: String, val recordAt: Long = 0, var reportAt: Long = 0)

    @JvmStatic
    fun recordView(view: View, bitmap: Bitmap, recordType: String) {
        if (!ActivityDrawableWatcher.config.reportEnabled || !ActivityDrawableWatcher.config.enabled) {
            return
        }

        synchronized(lock) {
            val hashCode = view.hashCode()
            // NOTE view在同一维度无需多次上报
            if (reportedIds.contains(hashCode)){
                return
            }
            if (records.containsKey(hashCode)) {
                return
            }

            val recordAt = SystemClock.elapsedRealtime()
            // -1 means the view has no id, and ids missing from the app resources throw
            // NotFoundException; both cases are recorded as "no_id".
            val resName = if (view.id == -1) "no_id" else {
                try {
                    AppGlobals.appContext.resources.getResourceName(view.id)
                } catch (e: Resources.NotFoundException) {
                    "no_id"
                }
            }
            val viewWidth = view.width
            val viewHeight = view.height
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            records[hashCode] = RecordInfo(resName, hashCode, viewWidth, viewHeight, bitmapWidth, bitmapHeight, recordType, recordAt)

            LogFacade.info("BitmapWatchReporter", "record::$hashCode,$resName,${view.width}x${view.height},${bitmap.width}x${bitmap.height},$recordType")
        }
    }

    @JvmStatic
    fun start() {
        if (!ActivityDrawableWatcher.config.reportEnabled || !ActivityDrawableWatcher.config.enabled) {
            return
        }
        ensureHandlerThread()
        // Removing queued callbacks first means repeated start calls keep a single report loop
        // instead of stacking several.
        stop()
        handler?.postDelayed(reportRunnable, getIntervalMillis())
    }

    private fun getIntervalMillis(): Long {
        return ActivityDrawableWatcher.config.maxDurationMillis
    }

    private var reportRunnable = ReportTask()

    class ReportTask: Runnable {
        override fun run() {
            synchronized(lock) {
                reportRecords()
            }
            // Reposting itself keeps the flush repeating until stop empties the handler's queue.
            handler?.postDelayed(this, getIntervalMillis())
        }

        private fun reportRecords() {
            val now = SystemClock.elapsedRealtime()
            for (record in records.entries) {
                val info = record.value
                info.reportAt = now
                ApmSdk.storage.track("/app/bitmap_watch") {
                    put("view_id_name", info.viewIdName)
                    put("view_width", info.viewWidth.toString())
                    put("view_height", info.viewHeight.toString())
                    put("bitmap_width", info.bitmapWidth.toString())
                    put("bitmap_height", info.bitmapHeight.toString())
                    put("record_type", info.recordType)
                }
                LogFacade.info("BitmapWatchReporter", "report::${info.hashCode},${info.viewIdName},${info.viewWidth}x${info.viewHeight},${info.bitmapWidth}x${info.bitmapHeight},${info.recordType}")
                // Marks the key as reported so recordView ignores this view from now on; the map
                // is cleared after the loop, not inside it, so it is not modified during
                // iteration.
                reportedIds.add(record.key)
            }
            records.clear()
        }
    }

    @JvmStatic
    fun stop() {
        handler?.removeCallbacksAndMessages(null)
    }

    @Synchronized
    private fun ensureHandlerThread() {
        if (handler == null) {
            val bitmapThread = HandlerThread("BitmapWorkHandler")
            bitmapThread.start()
            handler = Handler(bitmapThread.looper)
        }
    }

    fun reportError(e: Exception) {
        ApmSdk.storage.track("/app/bitmap_watch/error") {
            put("error", e.message ?: "")
        }
    }
}
