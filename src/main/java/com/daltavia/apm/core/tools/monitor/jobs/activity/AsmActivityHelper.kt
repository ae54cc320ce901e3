/*
 * Collects activity lifecycle events, layout inflate times and application startup timestamps into
 * one shared singleton state. Each activity lifecycle method passes its activity to
 * ActivityTracker, then updates which activity is last active or currently shown. When the
 * activity is the configured launch activity, onCreate marks a warm start and its start time, and
 * onPause or onDestroy marks the startup as cancelled. Inflate timing works in start/end pairs
 * that share one start field per kind, so each start must run just before its matching end. Each
 * end sends an InflateData to MonitorManager.
 */
package com.daltavia.apm.core.tools.monitor.jobs.activity

import android.app.Activity
import android.os.SystemClock
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.apm.ApmSdk
import app.apm.apm
import app.activity.ActivityTracker
import app.activity.LifecycleOp
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.jobs.activity.inflate.InflateData
import java.lang.ref.WeakReference

/**
 * description: 用 asm 获取 Activity 启动的节点
 */
@Keep
object AsmActivityHelper {
    private var TAG = javaClass.simpleName
    private var activityRenderSet = HashSet<String>()
    /**
     * Page names that have already reported an inflate. Activities and fragments share this set,
     * so a name counts as first only once across both kinds, and names are never removed.
     */
    private var pageInflateSet = HashSet<String>()

    // 当前正在显示的 activity
    private var currentShownActivityName = ""
    /**
     * Holds the name that was shown before the latest onResume; resuming the same activity twice
     * makes it equal to the current name.
     */
    private var lastShownShownActivityName = ""
    /**
     * The weak reference lets a destroyed activity be garbage collected; get then returns null.
     */
    private var currentShownActivityRef: WeakReference<Activity>? = null
    private var isEnterFromOnCreate = true
    private var lastActiveActivityName = ""
    private var lastActiveActivityOnCreateAt = 0L
    /**
     * True once the launch activity pauses or is destroyed; it is reset only when the launch
     * activity is created again.
     */
    private var isCancelStartup = false
    private var isWarmStart = false
    private var launchActivityStartAt = 0L
    private var coldCost = 0L
    private var warmCost = 0L
    private var firstScreenCost = 0L

    /**
     * Each start field holds one value, so a nested or interleaved inflate of the same kind
     * overwrites it, and the earlier end then measures from the later start.
     */
    private var activityInflateStartAt = 0L
    private var fragmentInflateStartAt = 0L
    private var applicationStartAt = 0L
    private var applicationOnCreateStartAt = 0L
    private var applicationOnCreateEndAt = 0L
    /**
     * Wall-clock time, unlike the other timestamps, which use elapsedRealtime and cannot be
     * compared with it.
     */
    private var mAppStartTimestamp = 0L
    /**
     * Returns null before any onResume or after the shown activity has been collected.
     */
    private fun getCurrentShownActivity(): Activity? {
        return currentShownActivityRef?.get()
    }

    fun recordAtConstructor(activity: Activity) {
        apm.v(
            TAG,
            "recordAtConstructor :: activity = ${activity.javaClass.name}, at = ${SystemClock.elapsedRealtime()}"
        )

        ActivityTracker.recordLifecycle(activity, LifecycleOp.INIT)
    }

    fun recordAtOnCreate(activity: Activity) {
        ActivityTracker.recordLifecycle(activity, LifecycleOp.CREATE)

        lastActiveActivityName = activity.javaClass.name
        isEnterFromOnCreate = true
        lastActiveActivityOnCreateAt = SystemClock.elapsedRealtime()

        // The class name must match the configured launch activity exactly, with its full package.
        // A subclass or any other activity leaves the startup flags as they are.
        if (activity.javaClass.name == ApmSdk.config.collect.startupConfig.launchActivity) {
            isCancelStartup = false
            isWarmStart = true
            launchActivityStartAt = SystemClock.elapsedRealtime()
        }

        apm.v(TAG, "recordAtOnCreate :: activity = ${activity.javaClass.name}")
    }

    fun recordAtOnResume(activity: Activity) {
        ActivityTracker.recordLifecycle(activity, LifecycleOp.RESUME)

        currentShownActivityRef = WeakReference(activity)
        // Copy the old name before overwriting it, or the previous name would be lost.
        lastShownShownActivityName = currentShownActivityName
        currentShownActivityName = activity.javaClass.name
        apm.v(
            TAG,
            "recordAtOnResume :: activity = ${activity.javaClass.name}"
        )
    }

    fun recordAtOnPause(activity: Activity) {
        ActivityTracker.recordLifecycle(activity, LifecycleOp.PAUSE)

        lastActiveActivityName = activity.javaClass.name
        isEnterFromOnCreate = false
        if (activity.javaClass.name == ApmSdk.config.collect.startupConfig.launchActivity) {
            isCancelStartup = true
        }
        apm.v(TAG, "recordAtOnPause :: activity = ${activity.javaClass.name}")
    }

    fun recordAtOnDestroy(activity: Activity) {
        ActivityTracker.recordLifecycle(activity, LifecycleOp.DESTROY)

        if (activity.javaClass.name == ApmSdk.config.collect.startupConfig.launchActivity) {
            isCancelStartup = true
        }
        apm.v(
            TAG,
            "recordAtOnDestroy :: activity = ${activity.javaClass.name}"
        )
    }

    fun recordAtOnWindowFocusChanged(activity: Activity) {
    }

    fun recordFragmentInflateStart() {
        fragmentInflateStartAt = SystemClock.elapsedRealtime()
    }

    fun recordFragmentInflateEnd(fragmentName: String) {
        val inflateConfig = ApmSdk.config.collect.inflateConfig
        if (inflateConfig.isEnableRecord(fragmentName)) {
            // Example: a start at 1000 ms and an end at 1045 ms gives 45. If no start was
            // recorded, the start is 0 and the cost equals the whole uptime.
            val inflateCost = SystemClock.elapsedRealtime() - fragmentInflateStartAt
            val data = InflateData().apply {
                this.pageType = "fragment"
                this.pageName = fragmentName
                this.inflateCost = inflateCost
                // On the first report for a name, that name is added to the set, so every later
                // report is marked as not first.
                if (pageInflateSet.contains(fragmentName)) {
                    this.firstInflate = false
                } else {
                    pageInflateSet.add(fragmentName)
                    this.firstInflate = true
                }
            }
            MonitorManager.arrangeData(data)
            apm.v(
                TAG,
                "recordFragmentInflateEnd :: fragment = $fragmentName, inflateCost = $inflateCost"
            )
        }
    }

    fun recordAppCompatActivityInflateStart(activity: Activity) {
        activityInflateStartAt = SystemClock.elapsedRealtime()
    }

    fun recordAppCompatActivityInflateEnd(activity: Activity) {
        val activityName = activity.javaClass.name
        val inflateConfig = ApmSdk.config.collect.inflateConfig
        // Only activities enabled in the inflate config are reported. For the others the start
        // time is simply left to be overwritten.
        if (inflateConfig.isEnableRecord(activityName)) {
            val inflateCost = SystemClock.elapsedRealtime() - activityInflateStartAt
            val data = InflateData().apply {
                this.pageType = "activity"
                this.pageName = activityName
                this.inflateCost = inflateCost
                if (pageInflateSet.contains(activityName)) {
                    this.firstInflate = false
                } else {
                    pageInflateSet.add(activityName)
                    this.firstInflate = true
                }
            }
            MonitorManager.arrangeData(data)
            apm.v(
                TAG,
                "recordAppCompatActivityInflateEnd :: activity = ${activity.javaClass.name}, inflateCost = $inflateCost"
            )
        }
    }

    val appStartTimestamp: Long
        get() = mAppStartTimestamp
    val appStartAt: Long
        get() = applicationStartAt
    val appOnCreateStart: Long
        get() = applicationOnCreateStartAt
    val appOnCreateEnd: Long
        get() = applicationOnCreateEndAt

    fun recordAtApplicationStart() {
        applicationStartAt = SystemClock.elapsedRealtime()
        // Both clocks are sampled: elapsedRealtime for measuring durations and currentTimeMillis
        // for the exposed wall-clock timestamp.
        mAppStartTimestamp = System.currentTimeMillis()
        apm.v(TAG, "recordAtApplicationStart :: time = $applicationStartAt")
    }

    fun recordAtApplicationOnCreateStart() {
        applicationOnCreateStartAt = SystemClock.elapsedRealtime()
        apm.v(
            TAG,
            "recordAtApplicationOnCreateStart :: time = $applicationOnCreateStartAt"
        )
    }

    fun recordAtApplicationOnCreateEnd() {
        applicationOnCreateEndAt = SystemClock.elapsedRealtime()
        apm.v(
            TAG,
            "recordAtApplicationOnCreateEnd :: time = $applicationOnCreateEndAt, cost = ${applicationOnCreateEndAt - applicationStartAt}"
        )
    }

    fun getLastShownActivityName(): String {
        return lastShownShownActivityName
    }

    fun isColdStartup(): Boolean {
        return coldCost == 0L
    }

    fun isWarmStartup(): Boolean {
        return isWarmStart
    }

    fun getCurrentShownActivityName(): String {
        return currentShownActivityName
    }

    /**
     * Lists only the top-level fragments of the shown FragmentActivity, not child fragments. The
     * result is empty when there is no shown activity, when it is not a FragmentActivity, or when
     * reading throws.
     */
    fun getCurrentShownFragmentName(): String {
        return try {
            val fragmentList = ArrayList<Fragment>()
            val activity = getCurrentShownActivity()
            if (activity is FragmentActivity) {
                val fragmentManager = activity.supportFragmentManager
                fragmentList.addAll(
                    fragmentManager.fragments
                )
            }

            // Example: two fragments give "a.One,b.Two", and no fragments give "".
            fragmentList.joinToString(",", "", "") { it.javaClass.name }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
