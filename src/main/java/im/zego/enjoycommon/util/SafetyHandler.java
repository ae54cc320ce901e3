/*
 * Provides a Handler tied to an activity's or fragment's lifecycle that passes each message to a
 * listener along with a bound object. Create it with one of the with factories, which register it
 * as a lifecycle observer, then call bind to attach the object and listener. The pair is held only
 * through a soft reference, so messages that arrive with no task bound, or after the task was
 * reclaimed, are ignored. On ON_DESTROY it removes pending messages, drops the task, refuses all
 * later sends and unregisters itself from the lifecycle.
 */
package im.zego.enjoycommon.util;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class SafetyHandler<T> extends Handler implements LifecycleObserver {

    /**
     * bind creates the Task inline, so this soft reference is its only holder. The garbage
     * collector may reclaim it, together with the bound object and listener, under memory
     * pressure.
     */
    private SoftReference<Task<T>> softReference;

    /**
     * Once set by onDestroy it is never reset, so every later send is rejected.
     */
    private AtomicBoolean destroy = new AtomicBoolean(false);

    private Lifecycle lifecycle;

    private void releaseReference() {
        // If the task was already reclaimed, the field itself is left in place, and getReference
        // keeps returning null.
        if (getReference() != null) {
            softReference.clear();
            softReference = null;
        }
    }


    private void releaseTask() {
        // A null token removes every pending callback and message of this handler.
        removeCallbacksAndMessages(null);
    }


    public static <T> SafetyHandler<T> with(FragmentActivity activity) {
        SafetyHandler<T> tSafetyHandler = new SafetyHandler<>();
        tSafetyHandler.lifecycle = activity.getLifecycle();
        tSafetyHandler.lifecycle.addObserver(tSafetyHandler);
        return tSafetyHandler;
    }


    public static <T> SafetyHandler<T> with(Fragment fragment) {
        SafetyHandler<T> tSafetyHandler = new SafetyHandler<>();
        tSafetyHandler.lifecycle = fragment.getLifecycle();
        tSafetyHandler.lifecycle.addObserver(tSafetyHandler);
        return tSafetyHandler;
    }

    /**
     * A second bind replaces the earlier task. Returning this allows chaining after with.
     */
    public SafetyHandler<T> bind(T t, HandlerListener<T> listener) {
        softReference = new SoftReference<>(new Task<T>(t, listener));
        return this;
    }

    public Task<T> getReference() {
        return softReference == null ? null : softReference.get();
    }

    @Override
    public void handleMessage(Message msg) {
        Task<T> task = getReference();
        // The static accessors take a raw Task, so the listener comes back untyped and the call is
        // unchecked.
        if (task != null && task.getListener(task) != null) {
            task.getListener(task).handMessage(task.getBindObject(task), msg);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        releaseTask();
        releaseReference();
        destroy.compareAndSet(false, true);
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }


    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        if (destroy.get()) {
            return false;
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * Holds the bound object and its listener together so that both are released at once when the
     * soft reference is cleared.
     */
    public static class Task<T> {
        private T bindObject;
        private HandlerListener<T> listener;


        public Task(T bindObject, HandlerListener<T> listener) {
            this.bindObject = bindObject;
            this.listener = listener;
        }

        public static Object getBindObject(Task task) {
            return task.bindObject;
        }


        public static HandlerListener getListener(Task task) {
            return task.listener;
        }
    }

    public interface HandlerListener<T> {
        void handMessage(T t, Message msg);
    }
}
