/*
 * Watches activity lifecycle events and home-key broadcasts, and tells a FloatStateListener when
 * the app leaves the foreground and which kind of page was resumed. Started and resumed activities
 * are counted separately. A pause does not report the background at once: it schedules a check 300
 * ms later on the main looper. On each resume the activity is tested against the show, hide and
 * other class arrays in that order, and the first match picks the callback. onBackground can come
 * from three paths (the delayed pause check, the last stop and the home-key broadcast), so one
 * move to the background may report it more than once.
 */
package com.cydanix.feature.echo.echo_api.other

import app.power.floatview.core.manager.callback.FloatStateListener
import app.power.floatview.core.manager.callback.ResumeCallback

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class FloatViewLifecycle : BroadcastReceiver(), Application.ActivityLifecycleCallbacks {

    // 程序退到后台时置为true，恢复时重置
    private var isFloatHidden: Boolean = false
    private var listener: FloatStateListener? = null
    /**
     * Counts activities between onStart and onStop; when it reaches zero on a stop, no activity is
     * visible.
     */
    private var startedCount: Int = 0
    /**
     * 判断程序是否在前台
     */
    private var resumedCount: Int = 0
    /**
     * Uses the main looper, so the delayed background check runs on the same thread as the
     * lifecycle callbacks that change resumedCount.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Activities that are instances of a class here trigger onVisibilityChange(true); this array
     * is checked first, so a class listed in both show and hide counts as shown.
     */
    private var showClasses: Array<Class<*>>? = null
    /**
     * 在指定class内自动隐藏
     */
    private var hideClasses: Array<Class<*>>? = null
    /**
     * These classes are tested only when neither the show nor the hide array matches; a match
     * triggers onOtherPage.
     */
    private var otherClasses: Array<Class<*>>? = null
    /**
     * One-shot callback fired when the shared sResumeCount counts down to zero, then cleared.
     */
    private var tracker: ResumeCallback? = null

    /**
     * Uses isInstance, so subclasses match too; a null or empty array gives false.
     */
    private fun matchesHideClass(activity: Activity): Boolean {

        val hideClasses = hideClasses
        if (hideClasses == null || hideClasses.size == 0) {
            return false
        }
        for (c in hideClasses) {
            if (c.isInstance(activity)) {
                return true
            }
        }
        return false
    }

    /**
     * Same instance test as matchesHideClass, applied to otherClasses.
     */
    private fun matchesOtherClass(activity: Activity): Boolean {

        val otherClasses = otherClasses
        if (otherClasses == null || otherClasses.size == 0) {
            return false
        }
        for (c in otherClasses) {
            if (c.isInstance(activity)) {
                return true
            }
        }
        return false
    }

    /**
     * Same instance test, applied to showClasses.
     */
    private fun matchesShowClass(activity: Activity): Boolean {

        val showClasses = showClasses
        if (showClasses == null || showClasses.size == 0) {
            return false
        }
        for (c in showClasses) {
            if (c.isInstance(activity)) {
                return true
            }
        }
        return false
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (resumedCount == 0) {
                    isFloatHidden = true
                    if (listener != null) {
                        listener?.onBackground()
                    }
                }
            }
        }, 300)
    }

    override fun onActivityResumed(activity: Activity) {
        if (tracker != null) {
            // sResumeCount is decremented only while a tracker is set. Example: if it starts at 2,
            // the second resume fires onResumed and drops the tracker, and later resumes leave the
            // counter alone.
            if (--sResumeCount == 0) {
                tracker?.onResumed()
                tracker = null
            }
        }
        // 显示
        resumedCount++
        if (matchesShowClass(activity)) {
            if (listener != null) {
                listener?.onVisibilityChange(true)
            }
            // 隐藏
        } else if (matchesHideClass(activity)) {
            if (listener != null) {
                listener?.onVisibilityChange(false)
            }
            // 其他
        } else if (matchesOtherClass(activity)) {
            if (listener != null) {
                listener?.onOtherPage()
            }
        } else {
            if (listener != null) {
                listener?.onDefaultPage()
            }
        }
        // Clears the flag set by the delayed pause check, so the app counts as shown again.
        if (isFloatHidden) {
            isFloatHidden = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement: with one visible activity, its stop takes the count from 1 to 0 and
        // reports the background at once, without the pause delay.
        if (--startedCount == 0) {
            if (listener != null) {
                listener?.onBackground()
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.getAction()
        if (action != null) {
            // The home key is detected from the close-system-dialogs broadcast whose "reason"
            // extra is "homekey"; other reasons and actions are ignored.
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent?.getStringExtra("reason")
                if ("homekey" == reason) {
                    //按下了 HOME 键
                    if (listener != null) {
                        listener?.onBackground()
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    companion object {
        /**
         * Public counter shared by all instances; its value when a tracker is set decides how many
         * resumes pass before onResumed fires.
         */
        public var sResumeCount: Int = 0
    }
}
