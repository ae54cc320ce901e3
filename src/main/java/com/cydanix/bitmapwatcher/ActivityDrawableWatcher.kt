/*
 * Measures drawables in activity view trees when config.enabled is true. Each created activity's
 * decor view gets a global-layout listener that, at most once per configured interval, passes the
 * root view to DrawableDetector on a background thread. Listeners sit in a companion map keyed by
 * decor-view hash code and are removed on destroy. BitmapWatcher starts with each created activity
 * and stops once no tracked activity class name remains. config must be set before install,
 * because every entry point checks config.enabled at call time.
 */
package com.cydanix.bitmapwatcher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.bitmap.detect.BitmapWatcher
import app.bitmap.detect.DetectConfig
import app.bitmap.detect.DrawableDetector
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

class ActivityDrawableWatcher(private val application: Application) {
    /**
     * Holds class names, so several live instances of one activity class share a single entry,
     * which the first destroy of that class removes.
     */
    private val activityNames = HashSet<String>()

    fun register() {
        if (!config.enabled) return

        // Unregistering first stops a repeated register call from adding this same callbacks
        // object twice.
        unregister()
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun unregister() {
        if (!config.enabled) return

        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                if (!config.enabled) return

                val decorView = activity.window.decorView
                val viewTreeObserver = decorView.viewTreeObserver
                val drawableListener: DrawableDetectListener = DrawableDetectListener(decorView)
                viewTreeObserver.addOnGlobalLayoutListener(drawableListener)
                // put replaces any listener already stored under an equal hash code.
                drawableListeners[decorView.hashCode()] = drawableListener

                activityNames.add(activity.javaClass.name)
                BitmapWatcher.start()
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (!config.enabled) return

                val decorView = activity.window.decorView
                val viewTreeObserver = decorView.viewTreeObserver
                val drawableListener: DrawableDetectListener? =
                    drawableListeners.remove(decorView.hashCode())
                if (drawableListener != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(drawableListener)
                }

                activityNames.remove(activity.javaClass.name)
                if (activityNames.isEmpty()) {
                    BitmapWatcher.stop()
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }
        }

    /**
     * The map lives in the companion object, so constructing another watcher clears entries added
     * by earlier watchers.
     */
    init {
        // Every new watcher starts with an empty listener map
        drawableListeners = HashMap()
    }

    /**
     * One listener per activity, each with its own single-thread executor, so detections for one
     * window run one after another.
     */
    class DrawableDetectListener(rootView: View?) : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastDetectAt = 0L
        private val mAtomicCount = AtomicInteger(0)
        /**
         * Threads are named bitmapwatcher0, bitmapwatcher1 and so on, counting per listener.
         */
        private val mThreadPool: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "bitmapwatcher" + mAtomicCount.getAndIncrement())
        }

        init {
            (mThreadPool as? ThreadPoolExecutor)?.allowCoreThreadTimeOut(true)
        }

        /**
         * Held weakly because the listener stays reachable from the static map and must not keep
         * the view alive.
         */
        private val rootView: WeakReference<View?> = WeakReference<View?>(rootView)

        override fun onGlobalLayout() {
            val now = SystemClock.elapsedRealtime()
            val interval = now - lastDetectAt
            // Example: intervalMillis 500, last run at 1000; a layout at 1400 gives 400, which is
            // not above 500, so it is skipped; one at 1600 runs. A negative interval counts as 0.
            if (interval > config.intervalMillis.coerceAtLeast(0L)) {
                if (rootView == null || rootView.get() == null) {
                    return
                }
                if (rootView.get() !is ViewGroup) return

                mThreadPool.execute(Runnable {
                    try {
                        // The view is read again on the worker thread; if it was collected
                        // meanwhile, null is passed.
                        DrawableDetector.detectSize(rootView.get() as? ViewGroup)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Catching here keeps the worker thread alive and routes the failure to
                        // BitmapWatcher.
                        BitmapWatcher.reportError(e)
                    }
                })

                // Updated only after a task is submitted, so the early returns above leave the
                // next layout free to try again.
                lastDetectAt = now
            }
        }
    }

    companion object {
        var config: DetectConfig = DetectConfig()
        var drawableListeners: HashMap<Int, DrawableDetectListener> = HashMap()

        /**
         * The created watcher is not kept; its callbacks stay reachable through the application
         * registration.
         */
        fun install(application: Application) {
            ActivityDrawableWatcher(application).register()
        }
    }
}
