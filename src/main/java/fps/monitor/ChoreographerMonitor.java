/*
 * Hooks a Runnable into the Android Choreographer so it runs ahead of the other callbacks in the
 * first callback queue. It records the frame's start time for the trace callback and observers.
 * Setup happens once, on the first onActivityStopped after frameCallbackEnabled is set. There, the
 * calling thread's Choreographer is captured, then a posted task reflects out its lock, callback
 * queues, frame-info array and queue-insert method. addObserver sets mMonitorStarted in the main
 * process. After that, doFrame stores lastFrameTimeMillis and raises frameScheduled, and
 * FrameMonitorCallback clears that flag and re-posts the callback, so the hook repeats frame after
 * frame.
 */
package fps.monitor;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.listener.ActivityLifecycleCallback;
import app.event.EventManager;
import app.monitor6.TimingObserver;

import accumulate.SharedState;

import webview.event.MonitorGlobals;

public class ChoreographerMonitor implements ActivityLifecycleCallback {
    public static final ChoreographerMonitor INSTANCE = new ChoreographerMonitor();
    /**
     * Timing slots written by FrameMonitorCallback: 0 and 1 hold uptime at trace begin and end, 2
     * and 3 hold thread CPU time at begin and end.
     */
    public long[] frameTimes = new long[4];
    /**
     * Must be true before addObserver runs in the main process, or it throws.
     */
    public boolean initialized;
    /**
     * Volatile so the unsynchronized first check in addObserver and isTracing see a start made on
     * another thread.
     */
    public volatile boolean mMonitorStarted;
    /**
     * Copy-on-write so observers can be added while FrameMonitorCallback and FrameDispatchTask
     * iterate it.
     */
    public final List<TimingObserver> observers = new CopyOnWriteArrayList<TimingObserver>();

    public ChoreographerMonitor() {
    }

    public Choreographer choreographer;
    public Object queueLock;
    public boolean frameCallbackEnabled = false;
    public boolean frameScheduled = false;
    /**
     * Nominal frame length of about 1/60 s; FpsDropMonitor divides elapsed time by it to count
     * frame intervals.
     */
    public long frameIntervalNanos = 16666666;
    /**
     * True from a successful queue insertion until doFrame's finally block, so at most one frame
     * callback is queued at a time.
     */
    public boolean callbackPending = false;
    public Runnable frameCallback;
    public Object[] callbackQueues;
    /**
     * Stays -1 until the first doFrame.
     */
    public long lastFrameTimeMillis = -1;
    /**
     * Read by doFrame on API 23 and later; if it stays null, doFrame falls back to uptimeMillis.
     */
    public long[] frameInfo;
    /**
     * Used instead of frameInfo on API 22 and below, to read its mTimestampNanos field.
     */
    public Object displayReceiver;
    public Method addCallbackMethod;

    /**
     * Holds the Choreographer's mLock while calling its addCallbackLocked. Due time -1 sorts the
     * runnable ahead of callbacks with real due times. Any failure, including a call before setup
     * has filled queueLock, is swallowed and leaves callbackPending false so a later call can
     * retry.
     */
    public final synchronized void postFrameCallback(Runnable runnable) {
        if (!mMonitorStarted) return;
        if (callbackPending) return;
        try {
            synchronized (queueLock) {
                if (addCallbackMethod != null) {
                    addCallbackMethod.invoke(callbackQueues[0], -1l, runnable, null);
                    callbackPending = true;
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * The unsynchronized check skips the lock once started; inside, it starts monitoring and posts
     * the first frame callback. Outside the main process nothing starts, yet the observer is still
     * registered; duplicates are dropped by the contains check.
     */
    public void addObserver(TimingObserver observer) {
        if (!mMonitorStarted) {
            synchronized (this) {
                if (MonitorGlobals.isMainProcess()) {
                    if (!initialized) {
                        throw new RuntimeException("never init!");
                    }
                    if (!mMonitorStarted) {
                        mMonitorStarted = true;
                    }
                    if (frameCallbackEnabled) {
                        postFrameCallback(frameCallback);
                    }
                }
            }
        }
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    @Override
    public void onFragmentAttached(Activity activity, Fragment fragment) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

        // A non-null choreographer marks setup as begun, so the reflection below runs at most
        // once.
        if (choreographer != null) {
            return;
        }
        if (frameCallbackEnabled) {

            HashSet<String> names = SharedState.names;
            // Choreographer.getInstance returns the calling thread's instance, so it is taken here
            // before the work moves to EventManager.
            choreographer = Choreographer.getInstance();
            EventManager.InstanceHolder.INSTANCE.post(new Runnable() {
                public void run() {
                    try {
                        frameCallback = new Runnable() {
                            public void run() {
                                try {
                                    doFrame();
                                } catch (Throwable e) {

                                }
                            }
                        };
                        // Each field is tried with a plain lookup first and the Class-reflection
                        // lookup as fallback.
                        queueLock = getFieldValue(choreographer, "mLock");

                        if (queueLock == null) {
                            queueLock = getFieldValueByClass(choreographer, "mLock");
                        }
                        callbackQueues = (Object[]) getFieldValue(choreographer, "mCallbackQueues");
                        if (callbackQueues == null) {
                            callbackQueues = (Object[]) getFieldValueByClass(choreographer, "mCallbackQueues");
                        }


                        // The frame-info array sits behind fields whose names and lookup route
                        // differ by API level.
                        if (Build.VERSION.SDK_INT == 28) {
                            frameInfo = (long[]) getFieldValueByClass(getFieldValueByClass(choreographer, "mFrameInfo"), "mFrameInfo");
                        } else if (Build.VERSION.SDK_INT > 28) {
                            frameInfo = (long[]) getFieldValueByClass(getFieldValueByClass(choreographer, "mFrameInfo"), "frameInfo");
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            frameInfo = (long[]) getFieldValue(getFieldValue(choreographer, "mFrameInfo"), "mFrameInfo");
                        } else {
                            displayReceiver = getFieldValue(choreographer, "mDisplayEventReceiver");
                        }


                        // Queue 0 is the one postFrameCallback inserts into; a null result leaves
                        // posting inert.
                        addCallbackMethod = findMethod(callbackQueues[0], "addCallbackLocked", new Class[]{long.class, Object.class, Object.class});


                        // First post once setup completes; from then on FrameMonitorCallback
                        // re-posts after each frame.
                        postFrameCallback(frameCallback);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    /**
     * Stores the current frame's start time in lastFrameTimeMillis and sets frameScheduled for
     * onTraceEnd. callbackPending is cleared in finally, so even a failed read lets the next post
     * through; exceptions reach the frameCallback wrapper, which swallows them.
     */
    private void doFrame() {
        System.nanoTime();
        try {
            int apiLevel = Build.VERSION.SDK_INT;

            if (apiLevel > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (frameInfo == null) {
                    lastFrameTimeMillis = SystemClock.uptimeMillis();
                } else {
                    long frameInfoIndex = 0;
                    // API 31 and later keep the timestamp at index 2, earlier levels at index 1;
                    // it is in nanoseconds, e.g. 2,500,000,000 becomes 2500 ms.
                    if (apiLevel >= 31) {
                        frameInfoIndex = 2;
                    } else {
                        frameInfoIndex = 1;
                    }
                    long frameTime = frameInfo[(int) frameInfoIndex] / (long) 1000000;
                    lastFrameTimeMillis = frameTime;
                }


            } else {

                // Unboxing a null field value throws here, which skips setting frameScheduled.
                lastFrameTimeMillis = (long) getFieldValue(displayReceiver, "mTimestampNanos") / (long) 1000000;
            }
            frameScheduled = true;
        } finally {
            callbackPending = false;
            MonitorGlobals.isDebugMode();
        }
    }

    /**
     * Looks only at fields declared by the object's own class, not its superclasses; returns null
     * on any failure, including a null object, after printing the stack trace.
     */
    private static Object getFieldValue(Object queue, String fieldName) {
        Object result = null;
        try {


            Class queueClazz = queue.getClass();
            Field callbackQueuesField = queueClazz.getDeclaredField(fieldName);


            callbackQueuesField.setAccessible(true);
            result = callbackQueuesField.get(queue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns null when the method is missing or inaccessible.
     */
    private static Method findMethod(Object queue, String name, Class<?>[] arg) {
        Method m = null;
        try {
            m = queue.getClass().getDeclaredMethod(name, arg);
            m.setAccessible(true);
        } catch (Exception e) {
        }
        return m;
    }


    // Looks the field up through reflection on Class itself
    private static Object getFieldValueByClass(Object queue, String fieldName) {
        // Same contract as getFieldValue, null on any failure; used for the API 28 and later
        // lookups and as the fallback route.
        Object result = null;
        try {

            Class<?> aClass = queue.getClass();
            Field callbackQueuesField = null;


            Method getDeclaredField = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            callbackQueuesField = (Field) getDeclaredField.invoke(aClass, fieldName);


            callbackQueuesField.setAccessible(true);
            result = callbackQueuesField.get(queue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

}
