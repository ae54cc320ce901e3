/*
 * Measures how long an activity takes from creation until a configured view is first laid out and
 * visible, and reports that time. onActivityCreated starts a measurement through startTracking.
 * startTracking hooks a global layout listener on the decor view and schedules pendingCheck to
 * unhook it after thresholdMillis. onActivityDestroyed ends an open measurement for the same
 * activity. The fields hold one measurement at a time, so a later startTracking overwrites the
 * references kept for an earlier one.
 */
package cc.dd.dd.a0;

import app.listener.ActivityLifecycleCallback;

import config.ConstantTable;

import app.store.StoredEntry;
import app.store.EventStore;
import app.store.StoredEvent;

import app.event.EventManager;

import app.track.PageLoadTask;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class ViewShowTimer implements ActivityLifecycleCallback {
    /**
     * Wall-clock start of the open measurement: -1 before any, and 0 once a result is taken or the
     * activity is destroyed, so only positive values get measured.
     */
    public long startMillis = -1;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public String activityName;
    public Runnable pendingCheck;
    /**
     * When false, onActivityCreated starts nothing.
     */
    public boolean enabled;
    /**
     * Upper bound for a reported time, and the delay before pendingCheck stops waiting.
     */
    public long thresholdMillis;

    @Override
    public void onFragmentAttached(Activity activity, Fragment fragment) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * Destroying the tracked activity ends any measurement still open.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onActivityDestroyed(Activity activity) {
        // Only the activity whose name startTracking stored is handled; destroying any other
        // activity leaves the measurement running.
        if (!TextUtils.equals(activityName, activity.getClass().getCanonicalName())) return;
        startMillis = 0;
        try {
            if (layoutListener != null) {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
            if (pendingCheck != null) {
                mainHandler.removeCallbacks(pendingCheck);
                pendingCheck = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!enabled) return;
        try {
            startTracking(activity);
        } catch (Exception ignored) {
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void startTracking(final Activity activity) {
        startMillis = System.currentTimeMillis();
        activityName = activity.getClass().getCanonicalName();
        // Activities without a mapped view id get no listener, though startMillis and activityName
        // are already set above.
        final Integer viewId = ConstantTable.lookup(activityName);
        if (viewId == null) return;
        // The weak reference lets the decor view be collected while the listener and the delayed
        // runnable still refer to it.
        final WeakReference<View> decorRef = new WeakReference<>(activity.getWindow().getDecorView());
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (decorRef.get() == null) {
                    return;
                }
                View view = decorRef.get().findViewById(viewId);
                // Layout passes keep arriving until the view exists, is VISIBLE and has been given
                // a width.
                if (view == null || view.getVisibility() != View.VISIBLE || view.getWidth() <= 0) return;

                ViewTreeObserver observer = decorRef.get().getViewTreeObserver();
                if (observer.isAlive() && layoutListener != null) {
                    observer.removeOnGlobalLayoutListener(layoutListener);
                }
                if (pendingCheck != null) {
                    mainHandler.removeCallbacks(pendingCheck);
                    pendingCheck = null;
                }

                layoutListener = null;
                // Clearing startMillis makes the first qualifying layout the only one reported.
                // Example: a start of 1000 and the view shown at 1350, with thresholdMillis 5000,
                // gives elapsed 350 and is reported. An elapsed of 0, a negative one, or one of
                // 5000 or more is dropped.
                if (startMillis > 0) {
                    long now = System.currentTimeMillis();
                    long elapsed = now - startMillis;
                    startMillis = 0;
                    if (elapsed < thresholdMillis && elapsed > 0) {
                        String name = activityName;
                        // If the newest stored entry belongs to this activity, its showTime
                        // becomes the moment the view appeared and a StoredEvent is posted.
                        StoredEntry last = EventStore.instance.peekLast();
                        if (last != null && TextUtils.equals(name, last.name)) {
                            last.showTime = now;
                            EventManager.InstanceHolder.instance.post(new StoredEvent());
                        }
                        EventManager.InstanceHolder.instance.post(new PageLoadTask("activityOnCreateToViewShow", elapsed, activityName));
                    }
                }
            }
        };
        decorRef.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        pendingCheck = new Runnable() {
            @Override
            public void run() {
                if (layoutListener == null || decorRef.get() == null) {
                    return;
                }
                decorRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
        // Once thresholdMillis passes the listener is removed, so a view that has not appeared by
        // then produces no report.
        mainHandler.postDelayed(pendingCheck, thresholdMillis);
    }
}
