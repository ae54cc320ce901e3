/*
 * Keeps the crash listener lists: one each for launch, Java, native and ANR crashes, plus OOM and
 * crash-file callbacks. Each list is a CopyOnWriteArrayList, so adding or removing a listener
 * while another thread iterates does not disturb that iteration, which sees the list as it was
 * when it began. The getters return the live lists, so changes made through them reach the
 * registry.
 */
package app.crash;

import androidx.annotation.NonNull;

import com.ralnevan.insight.CrashInfoCallback;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.IOOMCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashCallbackRegistry {
    public final List<ICrashCallback> launchCallbacks;
    public final List<ICrashCallback> javaCallbacks;
    public final List<ICrashCallback> nativeCallbacks;
    public final List<ICrashCallback> anrCallbacks;
    public final List<IOOMCallback> oomCallbacks;
    public final List<CrashInfoCallback> crashInfoCallbacks;

    public CrashCallbackRegistry() {
        this.launchCallbacks = new CopyOnWriteArrayList<ICrashCallback>();
        this.javaCallbacks = new CopyOnWriteArrayList<ICrashCallback>();
        this.nativeCallbacks = new CopyOnWriteArrayList<ICrashCallback>();
        this.anrCallbacks = new CopyOnWriteArrayList<ICrashCallback>();
        this.oomCallbacks = new CopyOnWriteArrayList<IOOMCallback>();
        this.crashInfoCallbacks = new CopyOnWriteArrayList<CrashInfoCallback>();
    }

    @NonNull
    public List<ICrashCallback> getLaunchCallbacks() {
        return this.launchCallbacks;
    }

    @NonNull
    public List<ICrashCallback> getJavaCallbacks() {
        return this.javaCallbacks;
    }

    @NonNull
    public List<ICrashCallback> getNativeCallbacks() {
        return this.nativeCallbacks;
    }

    @NonNull
    public List<ICrashCallback> getAnrCallbacks() {
        return this.anrCallbacks;
    }

    @NonNull
    public List<IOOMCallback> getOomCallbacks() {
        return this.oomCallbacks;
    }

    @NonNull
    public List<CrashInfoCallback> getCrashInfoCallbacks() {
        return this.crashInfoCallbacks;
    }

    /**
     * ALL registers the callback in the launch, Java, native and ANR lists; the other named types
     * touch one list. Types the switch does not name are ignored. Duplicates are not checked, so
     * adding the same callback twice puts it in a list twice. A null type makes the switch throw
     * NullPointerException.
     */
    public void addCallback(ICrashCallback callback, CrashType type) {
        switch (type) {
            // ALL falls through to ANR
            case ALL: {
                this.launchCallbacks.add(callback);
                this.javaCallbacks.add(callback);
                this.nativeCallbacks.add(callback);
            }
            case ANR: {
                this.anrCallbacks.add(callback);
                break;
            }
            case JAVA: {
                this.javaCallbacks.add(callback);
                break;
            }
            case NATIVE: {
                this.nativeCallbacks.add(callback);
                break;
            }
            case LAUNCH: {
                this.launchCallbacks.add(callback);
                break;
            }
        }
    }

    /**
     * List.remove drops only the first equal entry, so a callback added twice for one type must be
     * removed twice.
     */
    public void removeCallback(ICrashCallback callback, CrashType type) {
        switch (type) {
            // ALL falls through to ANR
            case ALL: {
                this.launchCallbacks.remove(callback);
                this.javaCallbacks.remove(callback);
                this.nativeCallbacks.remove(callback);
            }
            case ANR: {
                this.anrCallbacks.remove(callback);
                break;
            }
            case JAVA: {
                this.javaCallbacks.remove(callback);
                break;
            }
            case NATIVE: {
                this.nativeCallbacks.remove(callback);
                break;
            }
            case LAUNCH: {
                this.launchCallbacks.remove(callback);
                break;
            }
        }
    }

    public void addOomCallback(IOOMCallback callback) {
        this.oomCallbacks.add(callback);
    }

    public void removeOomCallback(IOOMCallback callback) {
        this.oomCallbacks.remove(callback);
    }

    /**
     * Unlike the other add methods, this one skips a callback already present by equals, so each
     * file callback is held once.
     */
    public void addCrashInfoCallback(CrashInfoCallback callback) {
        if (!this.crashInfoCallbacks.contains(callback)) {
            this.crashInfoCallbacks.add(callback);
        }
    }
}
