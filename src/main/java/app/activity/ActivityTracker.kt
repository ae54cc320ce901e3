/*
 * Keeps one ActivityRecord per live activity and turns the lifecycle steps passed to
 * recordLifecycle into startup and first-render reports. The first RESUME produces an "initial" or
 * "cold" startup report. Later, once every record has been destroyed and a new INIT arrives, the
 * next RESUME produces a "warn" report. The two volatile flags carry this state between calls.
 * reportStartup reads the record set, so it runs only after the triggering step has been recorded.
 */
package app.activity

import android.app.Activity
import app.apm.ApmSdk
import app.apm.getApm
import app.device3.padEnd
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.daltavia.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.daltavia.apm.core.tools.monitor.jobs.function.AsmFunctionHelper

object ActivityTracker {
    @Volatile
    private var launchPending = true
    private val tag = this::class.java.simpleName
    /**
     * Insertion-ordered and compared by identity, so firstOrNull finds the oldest match and
     * lastOrNull the newest record.
     */
    private val records = mutableSetOf<ActivityRecord>()

    fun hasNoRecords() = records.isEmpty()
    fun removeRecords(activity: Activity) {
        records.removeAll { it.matchesActivity(activity) }
    }
    fun describeRecords() = records.joinToString(separator = ",") { i -> "${i.activityName}(${i.currentRecord})" }

    fun findLauncher(): ActivityRecord? {
        // Picks the oldest record still flagged as resumed. This may be an earlier activity that
        // has paused but not stopped, rather than the one just resumed.
        val launcher = records.firstOrNull { it.isResumed }
        getApm().v(tag, "getFirstActivity :: launcher = $launcher")
        return launcher
    }

    fun getOrCreateRecord(activity: Activity): ActivityRecord {
        // Matches by hashCode. On a miss, a new record is created and added, so the result is
        // never null.
        val record: ActivityRecord? = records.firstOrNull { it.matchesActivity(activity) } ?: ActivityRecord(activity).also { records.add(it) }
        return record!!
    }

    /**
     * 处于热启动模式
     */
    @Volatile
    private var coldStartReported = false

    @Throws(CloneNotSupportedException::class)
    fun recordLifecycle(activity: Activity, op: LifecycleOp) {
        when (op) {
            LifecycleOp.DESTROY -> {
                // The record is dropped before logging, so the logged stack no longer lists the
                // destroyed activity.
                removeRecords(activity)
                if (ApmSdk.config.debug) {
                    getApm().d(tag, "record :: activity = ${activity.javaClass.name.padEnd(36)} op = ${op.toString().padEnd(10)} stack = ${records.joinToString(prefix = "[", postfix = "]") { r -> r.toString() }}")
                }
            }
            else -> {
                // After a cold report, a new INIT with no records left counts as a fresh launch
                // and arms the "warn" report for the next RESUME.
                if (coldStartReported && op == LifecycleOp.INIT && hasNoRecords()) {
                    launchPending = false
                    getApm().i(tag, "record :: reset warm start, activities = ${records.joinToString(prefix = "[", postfix = "]")}")
                    records.clear()
                }
                // The op is recorded before any report, so findLauncher and reportStartup see the
                // new RESUME timestamp.
                val record = getOrCreateRecord(activity).also {
                    it.recordOp(op)
                }
                if (ApmSdk.config.debug) {
                    getApm().d(tag, "record :: activity = ${activity.javaClass.name.padEnd(36)} op = ${op.toString().padEnd(10)} stack = ${records.joinToString(prefix = "[", postfix = "]") { it.toString() }}")
                }
                if (op == LifecycleOp.RESUME) {
                    // 未汇报冷启动或汇报了冷启动没有汇报热启动
                    if (!coldStartReported || !launchPending) {
                        findLauncher()?.let { launcher ->
                            when {
                                !coldStartReported -> {
                                    reportStartup(if (ApmSdk.isInitialStartUp) ("initial") else ("cold"), launcher)
                                    coldStartReported = true
                                    launchPending = true
                                }

                                !launchPending -> {
                                    reportStartup("warn", launcher)
                                    launchPending = true
                                }
                            }
                        }
                    }
                    // Called on every RESUME. RenderReporter itself skips activities it has
                    // already reported.
                    RenderReporter.reportRender(record)
                }
            }
        }
    }

    @Throws(CloneNotSupportedException::class)
    fun reportStartup(type: String, record: ActivityRecord) {
        val startup = StartupData2().apply {
            firstShownActivity = record.activityName
            stack = describeRecords()
            start_type = type
            val firstOp = record.findRecord(LifecycleOp.RESUME)
            val firstAt = firstOp?.timestamp ?: -1L
            val launchAt: Long
            val cost: Long
            if (start_type == "warn") {
                // For "warn", the launch time is the INIT of the most recently added record, and a
                // missing INIT makes the cost -1. Example: INIT at 5000 and RESUME at 5400 gives
                // 400.
                launchAt = records.lastOrNull()?.findRecord(LifecycleOp.INIT)?.timestamp ?: -1L
                cost = if (launchAt <= 0) -1L else firstAt - launchAt
            } else {
                // "cold" and "initial" costs run from appStartAt to the launcher's RESUME, so both
                // values need the same time base. A missing RESUME makes firstAt -1.
                launchAt = AsmActivityHelper.appStartAt
                cost = firstAt - launchAt
            }
            this.cost = cost
            getApm().i(tag, "reportStartUp :: startType = $start_type, cost = $cost, name = ${record.activityName}")
            AsmActivityHelper.run {
                applicationStartAt = appStartTimestamp
                // Application phases are stored as offsets from appStartAt. applicationEndAt
                // reuses the onCreate end offset.
                applicationOnCreateStartAt = appOnCreateStart - appStartAt
                applicationOnCreateEndAt = appOnCreateEnd - appStartAt
                applicationEndAt = appOnCreateEnd - appStartAt
                // Activity steps become offsets from appStartAt, or -1 when the step was never
                // recorded.
                launchActivityStartAt = record.findRecord(LifecycleOp.INIT)?.timestamp?.let { it - appStartAt } ?: -1L
                launchActivityRenderStartAt = record.findRecord(LifecycleOp.CREATE)?.timestamp?.let { it - appStartAt } ?: -1L
                firstScreenAt = cost
            }
            functionMap = AsmFunctionHelper.getStartupFunctionMap()
        }
        MonitorManager.arrangeData(startup)
    }
}
