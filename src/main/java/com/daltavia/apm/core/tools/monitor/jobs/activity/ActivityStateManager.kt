/*
 * Forwards lifecycle callbacks to AsmActivityHelper. onActivityCreated takes both the constructor
 * and onCreate records, in that order. Resume, pause and destroy each take one record, and start,
 * stop and save-state do nothing. register skips the registration when its flag shows one was
 * already done.
 */
package com.daltavia.apm.core.tools.monitor.jobs.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Feeds each activity's lifecycle to [AsmActivityHelper], which records startup and render
 * timings. Registered once on the application.
 */
object ActivityStateManager : Application.ActivityLifecycleCallbacks {

    private var registered = false

    @JvmStatic
    fun register(context: Context) {
        // A context whose application context is not an Application returns before the flag is
        // set, so a later call with a usable context can still register.
        val app = context.applicationContext as? Application ?: return
        if (registered) return
        registered = true
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AsmActivityHelper.recordAtConstructor(activity)
        AsmActivityHelper.recordAtOnCreate(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        AsmActivityHelper.recordAtOnResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        AsmActivityHelper.recordAtOnPause(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        AsmActivityHelper.recordAtOnDestroy(activity)
    }
}
