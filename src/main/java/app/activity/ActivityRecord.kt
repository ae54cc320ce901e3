/*
 * Tracks the lifecycle history of one activity instance. Each recordOp call stamps the step with
 * SystemClock.elapsedRealtime in milliseconds, keeps at most one entry per LifecycleOp, and
 * updates the current step and the resumed flag. renderCost derives the INIT-to-RESUME time from
 * those entries.
 */
package app.activity

import android.app.Activity
import android.os.SystemClock
import app.apm.getApm
import java.lang.ref.WeakReference

class ActivityRecord(activity: Activity) {
    val className = this::class.java.simpleName
    val activityRef = WeakReference(activity)

    /**
     * Holds at most one entry per op, because recordOp drops an existing entry for that op, along
     * with all later ops, before it adds the new one.
     */
    val opRecords = mutableSetOf<OpRecord>()
    val activityName = activity.javaClass.name
    val simpleName = activity.javaClass.simpleName
    /**
     * Matching is done only by this hash, so matchesActivity treats any activity with an equal
     * hashCode as the same instance.
     */
    val activityHash = activity.hashCode()

    var currentRecord = OpRecord.EMPTY
    /**
     * Set on RESUME and cleared only on STOP, so an activity that is paused but not stopped still
     * counts as resumed.
     */
    var isResumed = false

    fun findRecord(op: LifecycleOp) = opRecords.firstOrNull { it.op == op }

    val renderCost: Long
        get() {
            val startup1 = findRecord(LifecycleOp.INIT)
            val startup2 = findRecord(LifecycleOp.RESUME)

            // Example: INIT at 1000 ms and RESUME at 1350 ms, with RESUME as the latest op, gives
            // 350. Any other state gives -1.
            val matched = currentRecord.op == LifecycleOp.RESUME && startup1 != null && startup2 != null
            return if (!matched) {
                getApm().v(className, "getRenderCost :: lastOp = ${currentRecord.op}, not match requirement")
                -1L
            } else (startup2!!.timestamp - startup1!!.timestamp).also {
                getApm().i(className, "getRenderCost :: lastOp = ${currentRecord.op} initAt = ${startup1.timestamp}, resumeAt = ${startup2.timestamp}, cost = $it")
            }
        }

    fun matchesActivity(activity: Activity) = activityHash == activity.hashCode()

    fun recordOp(op: LifecycleOp) {
        val at = SystemClock.elapsedRealtime()
        val entry = OpRecord(op, at)
        currentRecord = entry
        if (op == LifecycleOp.RESUME) {
            isResumed = true
        } else if (op == LifecycleOp.STOP) {
            isResumed = false
        }
        // Re-recording an op rolls the history back by ordinal. With INIT through PAUSE stored, a
        // new START removes START, RESUME and PAUSE, so timings restart from that step.
        if (findRecord(op) != null) {
            opRecords.removeAll { it.op >= op }
        }
        opRecords.add(entry)
    }

    override fun toString(): String {
        return "${simpleName}/${activityHash}(${opRecords.joinToString(", ") { it.op.toString() }})"
    }
}
