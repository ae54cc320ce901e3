/*
 * Deletes surplus crash records in one directory. configure stores the directory, the per-type
 * limits and the delay, and must run before start, because start does nothing while the directory
 * is empty. Each start call schedules one pass on its own single-thread executor, and that pass
 * trims the Java, native and ANR records separately.
 */
package monitor

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Keeps the tombstone directory in bounds: once started, and after the set delay, it keeps only
 * the newest Java, native and ANR records up to their limits and drops the rest.
 */
class TombstoneFileManager private constructor() {

    private var dir: String = ""
    private var maxJava = 10
    private var maxNative = 10
    private var maxAnr = 10
    private var delayMs = 0L

    fun configure(
        tombstoneDir: String,
        maxJavaRecords: Int,
        maxNativeRecords: Int,
        maxAnrRecords: Int,
        placeholderCount: Int,
        placeholderSizeKb: Int,
        delayMs: Int,
    ) {
        dir = tombstoneDir
        maxJava = maxJavaRecords
        maxNative = maxNativeRecords
        maxAnr = maxAnrRecords
        this.delayMs = delayMs.toLong()
    }

    fun start() {
        if (dir.isEmpty()) return
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule({ maintain() }, delayMs, TimeUnit.MILLISECONDS)
        // A scheduled executor by default still runs delayed tasks that were queued before
        // shutdown, so the pass runs once and the thread then ends.
        executor.shutdown()
    }

    private fun maintain() {
        val files = File(dir).listFiles() ?: return
        // Each suffix picks one record type; files with any other name stay untouched.
        trim(files.filter { it.name.endsWith(".java.xcrash") }, maxJava)
        trim(files.filter { it.name.endsWith(".native.xcrash") }, maxNative)
        trim(files.filter { it.name.endsWith(".anr.xcrash") }, maxAnr)
    }

    private fun trim(records: List<File>, max: Int) {
        if (records.size <= max) return
        // Sorted newest first, so drop keeps the max most recent: with 12 Java records and a limit
        // of 10, the two oldest are deleted, and a limit of 0 deletes every record of that type.
        records.sortedByDescending { it.lastModified() }.drop(max).forEach { it.delete() }
    }

    companion object {
        @JvmStatic
        val instance = TombstoneFileManager()
    }
}
