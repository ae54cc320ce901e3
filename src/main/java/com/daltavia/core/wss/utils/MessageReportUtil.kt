/*
 * Buffers message report records and uploads them in batches on one background HandlerThread.
 * Config.enableRecord gates recording and reporting; startReporting creates the worker and
 * schedules ReportRunnable, and stopReporting clears the flag and pending posts. postRecord queues
 * records onto the worker, and each run drops expired ones, uploads the rest, empties the buffer
 * and reschedules while reporting stays true; lock guards records and reporting.
 */
package com.daltavia.core.wss.utils

import android.os.Handler
import android.os.HandlerThread
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.wss.bean.WssMessageReportBean
import com.daltavia.core.wss.bean.WssReportData
import com.daltavia.core.wss.bean.WssReportLogBody
import app.time.ServerClock
import wss.WssClient
import wss.api.WssReportApi

internal object MessageReportUtil {
    val TAG: String = MessageReportUtil::class.java.simpleName

    private val lock = Object()

    @Volatile
    private var records = mutableListOf<WssMessageReportBean>()

    /**
     * Null until startWorker runs, so postRecord called earlier adds nothing.
     */
    private var workHandler: Handler? = null

    private var config = Config()

    private val reportTask = ReportRunnable()

    private var reporting = false

    fun configure(init: Config.() -> Unit) {
        config.apply(init)
    }

    /** The socket service's form: its switch turns recording on or off. */
    fun configure(client: com.daltavia.core.wss.service.MessageReportNetworkClient) {
        config.enableRecord = client.getSwitcher()
    }

    /**
     * Locks the object's own monitor, not lock, so at most one HandlerThread is created.
     */
    @Synchronized
    fun startWorker() {
        if (workHandler == null) {
            val thread = HandlerThread("WorkHandler")
            thread.start()
            workHandler = Handler(thread.looper)
        }
    }

    fun startReporting() {
        if (config.enableRecord) {
            startWorker()
            synchronized(lock) {
                // Clearing first keeps one pending report task instead of stacking one per call.
                stopReporting()
                reporting = true
                // The first upload comes one interval after start, 60000 ms by default.
                workHandler?.postDelayed(reportTask, config.reportInterval)
            }
        }
    }

    /**
     * Reports while the socket is open and stops when it closes or fails.
     */
    fun onSocketStateChange(state: Int) {
        if (state == com.daltavia.core.wss.service.SocketEvent.OPEN) startReporting() else stopReporting()
    }

    fun stopReporting() {
        synchronized(lock) {
            reporting = false
            // A null token removes every pending callback and message, including postRecord blocks
            // not yet run.
            workHandler?.removeCallbacksAndMessages(null)
        }
    }

    fun postRecord(msg: WssMessageReportBean) {
        if (config.enableRecord) {
            workHandler?.post {
                synchronized(lock) {
                    // With the default cap of 50, a 51st record before the next report is dropped;
                    // only accepted records get a timestamp.
                    if ((records.size) < (config.recordMaxSize)) {
                        msg.recordTime = ServerClock.currentTimeMillis()
                        records.add(msg)
                    }
                }
            }
        }
    }

    /**
     * Defaults: recording off, upload every minute, keep records one minute, hold at most 50.
     */
    class Config : BaseBean() {
        var enableRecord: Boolean = false
        var reportInterval: Long = 60 * 1000L
        var recordKeepTime: Long = 60 * 1000L
        var recordMaxSize: Int = 50
    }

    private class ReportRunnable : Runnable {
        private fun reportRecords() {
            // Keep only records newer than recordKeepTime
            val validList = mutableListOf<WssMessageReportBean>().apply {
                val itr = records.iterator()
                while (itr.hasNext()) {
                    val next = itr.next()

                    // With keep 60000 and now 200000, a record at 150000 stays and one at 130000
                    // is dropped; a null time counts as 0.
                    if (
                        (next.recordTime ?: 0L) >
                        (ServerClock.currentTimeMillis() - config.recordKeepTime)
                    ) {
                        add(next)
                    }
                }
            }
            records.clear()
            records.addAll(validList)

            // No request is sent when no record survived.
            if (records.isEmpty()) {
                return
            }

            HttpLauncher.enqueue(
                RetrofitProvider
                    .create<WssReportApi>(WssReportApi::class.java)
                    .reportLog(
                        WssReportLogBody().apply {
                            memberId = WssClient.uid
                            op = "wss_message_duration"
                            type = ""
                            data = WssReportData().apply {
                                // A copy, so the clear after enqueueing does not empty the list
                                // being sent.
                                messageRecords = records.toMutableList()
                            }
                        }
                    )
            ) {
                onSuccess = { _, _ ->
                }
            }

            records.clear()
        }

        override fun run() {
            synchronized(lock) {
                reportRecords()
                if (reporting) {
                    // Removing first leaves exactly one pending run.
                    workHandler?.removeCallbacks(this)
                    workHandler?.postDelayed(this, config.reportInterval)
                }
            }
        }
    }
}
