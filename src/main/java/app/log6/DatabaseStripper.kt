/*
 * Sets up database logging and trims the log table. initialize keeps a weak reference to the
 * context, lets the caller adjust the shared config, and then marks the object initialized and
 * starts a trim. It only does so when database writes are on and the process is the main one or
 * multi-process use is allowed. LogQueue reads isInitialized and config to decide whether to queue
 * entries, and ProcessInfo reads context to decide which process is the main one.
 */
package app.log6

import android.content.Context
import app.log.config.LogConfig
import app.log.queue.ProcessInfo
import com.daltavia.base.log.db.LogDb
import java.lang.ref.WeakReference

object DatabaseStripper {

    private val tag: String = DatabaseStripper::class.java.simpleName

    /**
     * Volatile because LogQueue reads it on logging threads; it is only ever set to true.
     */
    @Volatile
    var isInitialized: Boolean = false
        private set

    /**
     * Weak so this holder does not keep the context alive; once it is cleared, ProcessInfo can no
     * longer finish initializing.
     */
    private var contextRef: WeakReference<Context>? = null

    val context: Context?
        get() = contextRef?.get()

    @JvmField
    val config: LogConfig = LogConfig()

    @JvmField
    var logCallback: ((String, String, String) -> Unit)? = null

    private object StripTask : Runnable {
        override fun run() {
            try {
                LogDb.runInTransaction {
                    val firstLog = it.logDao().getFirst()
                    val startId = firstLog?.id ?: 0L
                    AppLog2.logger.i(tag, "stripDatabase :: first id = $startId")

                    // Rows with an id up to this value are removed
                    val stripToId = startId - config.maxDbLineCount
                    if (stripToId > 0) {
                        AppLog2.logger.i(tag, "stripDatabase :: deleting id <= $stripToId")
                        it.logDao().deleteOlder(stripToId)
                    }
                    AppLog2.logger.i(tag, "stripDatabase :: finished")
                }
            } catch (e: Exception) {
                AppLog2.logger.e(tag, "stripDatabase :: failed with exception")
                e.printStackTrace()
            }
        }
    }

    /**
     * The context is stored before ProcessInfo is asked, so the main-process check can use it, and
     * the block runs before writeToDb is read, so the caller's settings apply. A null context
     * keeps any earlier one.
     */
    @JvmStatic
    fun initialize(
        context: Context?,
        block: ((LogConfig) -> Unit)?,
    ) {
        context?.let { contextRef = WeakReference(it) }

        block?.invoke(config)

        if (!config.writeToDb) {
            AppLog2.logger.i(tag, "initialize :: database is disabled, skipped")
            return
        }

        // A secondary process with multi-process use enabled becomes initialized, but
        // stripDatabase still returns early there, so only the main process trims.
        if (ProcessInfo.isMainProcess() || config.enableDbForMultiProcess) {
            isInitialized = true
            AppLog2.logger.i(tag, "initialize()")
            stripDatabase()
            AppLog2.logger.i(tag, "initialize :: finished")
        } else {
            AppLog2.logger.i(tag, "initialize :: multi-process database is disabled, skipped")
        }
    }

    @JvmStatic
    fun stripDatabase() {
        AppLog2.logger.i(tag, "stripDatabase()")

        if (!ProcessInfo.isMainProcess() || !config.writeToDb) {
            AppLog2.logger.i(tag, "stripDatabase :: database is disabled or not in Main-Process")
            return
        }

        // Each call starts a new thread, so repeated calls can run several trims at once.
        Thread(StripTask).start()
    }

    /**
     * Does nothing when no callback is set.
     */
    fun dispatchLog(level: String, tag: String, log: String) {
        logCallback?.invoke(level, tag, log)
    }
}
