/*
 * Buffers log entries in a bounded in-memory queue and writes them to the database one at a time
 * on a single background thread. saveLog accepts an entry only when shouldSave passes:
 * DatabaseStripper must be initialized, its config must allow database writes, and the process
 * must be the main one or multi-process use must be enabled. The worker starts the first time the
 * object is touched. It takes each entry and inserts it inside a database transaction.
 */
package app.log.queue

import app.log6.AppLog2
import app.log6.DatabaseStripper
import app.logging.db.LogEntity
import com.daltavia.base.log.db.LogDb
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

object LogQueue {

    private val tag: String = LogQueue::class.java.simpleName

    /**
     * With a capacity of 300, put in saveLog blocks the calling thread until the worker frees a
     * slot.
     */
    private val queue: LinkedBlockingQueue<LogEntity> = LinkedBlockingQueue(300)
    /**
     * One thread means entries are inserted in the order they were queued.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        executor.execute(QueueWorker)
    }

    private object QueueWorker : Runnable {
        override fun run() {
            AppLog2.logger.i(tag, "QUEUE start")
            // The loop never exits, and take blocks while the queue is empty, so the executor's
            // thread is held for the life of the process.
            while (true) {
                val logEntity = queue?.take()
                logEntity?.let {
                    // Catching per entry keeps one failed insert from ending the loop, but the
                    // failed entry is dropped.
                    try {
                        LogDb.runInTransaction { db ->
                            db.logDao().insert(logEntity)
                        }
                    } catch (e: Exception) {
                        AppLog2.logger.e(tag, "write database failed")
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun saveLog(cachedLog: LogEntity?) {
        if (!shouldSave()) {
            if (DatabaseStripper.config.debug) {
                AppLog2.logger.v(tag, "saveLog :: skipped process ${ProcessInfo.getProcessName()}")
            }
            return
        }

        if (DatabaseStripper.config.debug) {
            AppLog2.logger.v(tag, "saveLog :: saved in process ${ProcessInfo.getProcessName()}")
        }

        // A null entry is ignored, after the debug line has already reported it as saved.
        if (cachedLog != null) {
            queue.put(cachedLog)
        }
    }

    /**
     * Checked on every call, so config changes made after startup apply to later entries.
     */
    fun shouldSave(): Boolean {
        if (!DatabaseStripper.isInitialized) {
            return false
        }

        if (!DatabaseStripper.config.writeToDb) {
            return false
        }

        val isMainProcess = ProcessInfo.isMainProcess()
        val enabledInSubProcess = DatabaseStripper.config.enableDbForMultiProcess
        return isMainProcess || enabledInSubProcess
    }
}
