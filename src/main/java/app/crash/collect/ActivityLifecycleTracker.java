/*
 * Tracks activity lifecycle events for crash reports by registering one set of Application
 * callbacks. For each of create, start, resume, pause and stop, the callbacks store the latest
 * activity class name and wall-clock time, and they keep parallel lists of live and destroyed
 * activities. From pause and resume order they derive a state code held in static fields shared by
 * the whole process. Each callback also posts its event to a worker thread, which writes it into a
 * bounded ring of ActivityRecord objects guarded by that list's lock. toStateJson and
 * getRecordsJson read this state back as JSON, and the callbacks reach fields through the static
 * set/get helpers that take the tracker as an argument.
 */
package app.crash.collect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.crash.WorkerThreads;
import crash.FamilyPresenterImpl;

import app.dranolor.state.RoomRepository;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralnevan.insight.CrashGlobals;

public class ActivityLifecycleTracker {

    /**
     * Lazily created singleton; volatile so the double-checked lock in getInstance publishes a
     * fully constructed tracker to other threads.
     */
    public volatile static ActivityLifecycleTracker sInstance;
    /**
     * Wall-clock times from System.currentTimeMillis of the latest event of each kind, each paired
     * with the class name field of the same event below.
     */
    public long createTime;
    public long startTime;
    public long resumeTime;
    public long pauseTime;
    public long stopTime;
    /**
     * Fully qualified class name of the activity that last got each event; null until that event
     * first happens.
     */
    public String createdActivity;
    public String startedActivity;
    public String resumedActivity;
    public String pausedActivity;
    public String stoppedActivity;
    /**
     * Raised on each resume and lowered on each pause; at zero or below, onActivityPaused marks
     * the app as not resumed, and a negative value is clamped back to zero.
     */
    public int aliveCount;
    /**
     * True while the app counts as resumed; only the first resume after it turns false runs the
     * state logic in onActivityResumed.
     */
    public boolean resumed = false;
    /**
     * SystemClock.uptimeMillis when aliveCount last fell to zero or below; -1 until that happens.
     */
    public long backgroundSince = -1L;

    /**
     * onActivityResumed sets this to 1, 3 or 4; static, so every tracker instance shares it.
     */
    public static int appState = 1;
    /**
     * Resume time at which appState was last set; -1 until the first resume.
     */
    public static long lastStateTime = -1L;
    /**
     * Stays true until the first resume the tracker sees.
     */
    public static boolean isFirstActivity = true;
    public static boolean hasResumed = false;
    /**
     * Set true by every onCreate and false when aliveCount falls to zero or below, so
     * onActivityResumed can tell whether an activity was created since the app last had nothing
     * resumed.
     */
    public static boolean wasBackgrounded = false;
    /**
     * True when the last created activity got a non-null saved state bundle.
     */
    public static boolean wasInBackground = false;

    /**
     * Parallel lists: entry i of aliveTimes is the create time of entry i of aliveActivities;
     * onCreate appends to both and onDestroy removes the same index from both.
     */
    public List<String> aliveActivities = new ArrayList();
    public List<Long> aliveTimes = new ArrayList();
    /**
     * Parallel lists of destroyed class names and their destroy times, appended to on each
     * onDestroy.
     */
    public List<String> finishedActivities = new ArrayList();
    public List<Long> finishTimes = new ArrayList();
    public Context context;
    public Application application;
    /**
     * Ring of at most maxRecords lifecycle events, oldest at the head; the list object is also the
     * lock for every read and write of the records.
     */
    public LinkedList<ActivityRecord> activityRecords = new LinkedList();
    public int maxRecords = 50;

    /**
     * A failure while registering callbacks is swallowed, leaving a tracker whose fields keep
     * their defaults and that records no events.
     */
    public ActivityLifecycleTracker(@NonNull Application application) {
        this.context = application;
        this.application = application;
        try {
            this.registerLifecycleCallbacks();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Double-checked locking: the second null check inside the class lock stops two threads from
     * both building a tracker.
     */
    public static ActivityLifecycleTracker getInstance() {
        if (sInstance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if (sInstance == null) {
                    sInstance = new ActivityLifecycleTracker(CrashGlobals.application());
                }
            }
        }
        return sInstance;
    }

    /**
     * State 1 is reported as 2 once markHasResumed has been called; any other stored code is
     * returned as is, e.g. appState 1 with hasResumed true gives 2, appState 4 gives 4.
     */
    public static int getAppState() {
        return appState == 1 ? (hasResumed ? 2 : 1) : appState;
    }

    public static void markHasResumed() {
        hasResumed = true;
    }

    public static long getLastStateTime() {
        return lastStateTime;
    }

    /**
     * Uptime milliseconds since aliveCount last fell to zero; before that ever happens
     * backgroundSince is -1, so the result is uptime plus one, e.g. 5000 becomes 5001.
     */
    public long getTimeSinceBackground() {
        return SystemClock.uptimeMillis() - backgroundSince;
    }

    public static int setAppState(int state) {
        return appState = state;
    }

    public static long setLastStateTime(long time) {
        return lastStateTime = time;
    }

    public static boolean setResumed(ActivityLifecycleTracker tracker, boolean value) {
        return tracker.resumed = value;
    }

    public static boolean setFirstActivity(boolean value) {
        return isFirstActivity = value;
    }

    public static boolean setWasBackgrounded(boolean value) {
        return wasBackgrounded = value;
    }

    public static boolean setWasInBackground(boolean value) {
        return wasInBackground = value;
    }

    public static long setBackgroundSince(ActivityLifecycleTracker tracker, long value) {
        return tracker.backgroundSince = value;
    }

    public static boolean checkResumed(ActivityLifecycleTracker tracker) {
        return tracker.resumed;
    }

    public static boolean wasBackgroundedStatic() {
        return wasBackgrounded;
    }

    public static boolean isFirstActivityStatic() {
        return isFirstActivity;
    }

    public static boolean wasInBackgroundStatic() {
        return wasInBackground;
    }

    public boolean isResumed() {
        return this.resumed;
    }

    public static long setCreateTime(ActivityLifecycleTracker tracker, long value) {
        return tracker.createTime = value;
    }

    public static long setStartTime(ActivityLifecycleTracker tracker, long value) {
        return tracker.startTime = value;
    }

    public static long setResumeTime(ActivityLifecycleTracker tracker, long value) {
        return tracker.resumeTime = value;
    }

    public static long setPauseTime(ActivityLifecycleTracker tracker, long value) {
        return tracker.pauseTime = value;
    }

    public static long setStopTime(ActivityLifecycleTracker tracker, long value) {
        return tracker.stopTime = value;
    }

    public static String setCreatedActivity(ActivityLifecycleTracker tracker, String name) {
        return tracker.createdActivity = name;
    }

    public static String setStartedActivity(ActivityLifecycleTracker tracker, String name) {
        return tracker.startedActivity = name;
    }

    public static String setResumedActivity(ActivityLifecycleTracker tracker, String name) {
        return tracker.resumedActivity = name;
    }

    public static String setPausedActivity(ActivityLifecycleTracker tracker, String name) {
        return tracker.pausedActivity = name;
    }

    public static String setStoppedActivity(ActivityLifecycleTracker tracker, String name) {
        return tracker.stoppedActivity = name;
    }

    /**
     * Returns the count before the change, as postfix operators do; the callbacks here ignore the
     * result.
     */
    public static int decrementAliveCount(ActivityLifecycleTracker tracker) {
        return tracker.aliveCount--;
    }

    public static int incrementAliveCount(ActivityLifecycleTracker tracker) {
        return tracker.aliveCount++;
    }

    public static int setAliveCount(ActivityLifecycleTracker tracker, int value) {
        return tracker.aliveCount = value;
    }

    public static long getCreateTime(ActivityLifecycleTracker tracker) {
        return tracker.createTime;
    }

    public static long getResumeTime(ActivityLifecycleTracker tracker) {
        return tracker.resumeTime;
    }

    public static long getPauseTime(ActivityLifecycleTracker tracker) {
        return tracker.pauseTime;
    }

    public static long getStopTime(ActivityLifecycleTracker tracker) {
        return tracker.stopTime;
    }

    public static String getCreatedActivity(ActivityLifecycleTracker tracker) {
        return tracker.createdActivity;
    }

    public static String getStartedActivity(ActivityLifecycleTracker tracker) {
        return tracker.startedActivity;
    }

    public static long getStartTime(ActivityLifecycleTracker tracker) {
        return tracker.startTime;
    }

    public static String getResumedActivity(ActivityLifecycleTracker tracker) {
        return tracker.resumedActivity;
    }

    public static String getPausedActivity(ActivityLifecycleTracker tracker) {
        return tracker.pausedActivity;
    }

    public static String getStoppedActivity(ActivityLifecycleTracker tracker) {
        return tracker.stoppedActivity;
    }

    public static List getAliveActivities(ActivityLifecycleTracker tracker) {
        return tracker.aliveActivities;
    }

    public static List getAliveTimes(ActivityLifecycleTracker tracker) {
        return tracker.aliveTimes;
    }

    public static List getFinishedActivities(ActivityLifecycleTracker tracker) {
        return tracker.finishedActivities;
    }

    public static List getFinishTimes(ActivityLifecycleTracker tracker) {
        return tracker.finishTimes;
    }

    public static int getAliveCount(ActivityLifecycleTracker tracker) {
        return tracker.aliveCount;
    }

    /**
     * Static bridges through which the anonymous callbacks reach obtainRecord and postLifecycle.
     */
    public static ActivityRecord obtainRecordFor(ActivityLifecycleTracker tracker, String activityName, String eventName, long timestamp) {
        return tracker.obtainRecord(activityName, eventName, timestamp);
    }

    public static void recordLifecycleEvent(ActivityLifecycleTracker tracker, String activityName, long timestamp, String eventName) {
        tracker.postLifecycle(activityName, timestamp, eventName);
    }

    /**
     * Snapshot of the five latest events and both activity lists; a JSONException stops filling,
     * and the partly built object is still returned.
     */
    public JSONObject toStateJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("last_create_activity", this.toActivityJson(this.createdActivity, this.createTime));
            json.put("last_start_activity", this.toActivityJson(this.startedActivity, this.startTime));
            json.put("last_resume_activity", this.toActivityJson(this.resumedActivity, this.resumeTime));
            json.put("last_pause_activity", this.toActivityJson(this.pausedActivity, this.pauseTime));
            json.put("last_stop_activity", this.toActivityJson(this.stoppedActivity, this.stopTime));
            json.put("alive_activities", this.getAliveActivitiesJson());
            json.put("finish_activities", this.getFinishedActivitiesJson());
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * With org.json, putting a null name removes the key, so an event that never happened yields
     * an object holding only time.
     */
    public final JSONObject toActivityJson(String name, long time) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", name);
            obj.put("time", time);
        } catch (JSONException ignored) {
        }
        return obj;
    }

    // Once the buffer is full, the oldest record is moved to the tail and reused.
    public final ActivityRecord obtainRecord(String activityName, String eventName, long timestamp) {
        // A recycled record keeps its old activity, event and time, so callers must overwrite all
        // three; below the limit a new record with the given values is appended. E.g. with
        // maxRecords 50, the 51st call polls the first record and re-adds it at the tail, so the
        // size stays 50.
        synchronized (this.activityRecords) {
            ActivityRecord record = null;
            if (this.activityRecords.size() >= this.maxRecords) {
                record = this.activityRecords.poll();
                if (record != null) {
                    this.activityRecords.add(record);
                }
            }
            if (record == null) {
                record = new ActivityRecord(activityName, eventName, timestamp);
                this.activityRecords.add(record);
            }
            return record;
        }
    }

    /**
     * The work is posted to the worker thread, so taking the lock and logging happen off the
     * thread that delivered the callback.
     */
    public final void postLifecycle(final String activityName, final long timestamp, final String eventName) {
        WorkerThreads.getThreadInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (activityRecords) {
                        ActivityRecord record = obtainRecordFor(ActivityLifecycleTracker.this, activityName, eventName, timestamp);
                        // Overwritten even for a new record because obtainRecord may have returned
                        // a recycled one holding an older event; the nested synchronized in
                        // obtainRecord re-enters this same lock, so readers never see a record
                        // with mixed fields.
                        record.eventName = eventName;
                        record.activityName = activityName;
                        record.timestamp = timestamp;
                    }
                } catch (Throwable ignored) {
                }
                // Logging sits outside the try, so it still runs when recording the event failed.
                if (CrashGlobals.debugLevel() > 0) {
                    FamilyPresenterImpl.logEvent("activityLifeCycle", activityName, eventName, timestamp);
                }
            }
        });
    }

    public JSONArray getRecordsJson() {
        JSONArray arr = new JSONArray();
        synchronized (this.activityRecords) {
            // Copied under the lock, then each entry becomes one string of formatted time, " : ",
            // activity name and event name.
            ArrayList<ActivityRecord> copy = new ArrayList(this.activityRecords);
            for (ActivityRecord record : copy) {
                arr.put(record.toString());
            }
        }
        return arr;
    }

    /**
     * Pairs names with times by index; if aliveTimes is shorter, get throws and the loop stops
     * there, keeping the entries already added.
     */
    public final JSONArray getAliveActivitiesJson() {
        JSONArray arr = new JSONArray();
        if (this.aliveActivities != null && !this.aliveActivities.isEmpty()) {
            for (int i = 0; i < this.aliveActivities.size(); i++) {
                try {
                    String name = this.aliveActivities.get(i);
                    Long time = this.aliveTimes.get(i);
                    JSONObject obj = this.toActivityJson(name, time);
                    arr.put(obj);
                } catch (Throwable ignored) {
                    break;
                }
            }
        }
        return arr;
    }

    /**
     * Same index pairing and early stop as getAliveActivitiesJson, over the destroyed lists.
     */
    public final JSONArray getFinishedActivitiesJson() {
        JSONArray arr = new JSONArray();
        if (this.finishedActivities != null && !this.finishedActivities.isEmpty()) {
            for (int i = 0; i < this.finishedActivities.size(); i++) {
                try {
                    String name = this.finishedActivities.get(i);
                    Long time = this.finishTimes.get(i);
                    JSONObject obj = this.toActivityJson(name, time);
                    arr.put(obj);
                } catch (Throwable ignored) {
                    break;
                }
            }
        }
        return arr;
    }

    /**
     * With a null application nothing is registered and no events are tracked.
     */
    public final void registerLifecycleCallbacks() {
        if (this.application != null) {
            Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Name and time are stored first because the list appends and the posted event
                    // read them back through the getters.
                    setCreatedActivity(ActivityLifecycleTracker.this, activity.getClass().getName());
                    setCreateTime(ActivityLifecycleTracker.this, System.currentTimeMillis());
                    // Records whether this create restores saved state; wasBackgrounded is set so
                    // a later resume of the same class can tell a create happened.
                    setWasInBackground(savedInstanceState != null);
                    setWasBackgrounded(true);
                    getAliveActivities(ActivityLifecycleTracker.this).add(getCreatedActivity(ActivityLifecycleTracker.this));
                    getAliveTimes(ActivityLifecycleTracker.this).add(getCreateTime(ActivityLifecycleTracker.this));
                    recordLifecycleEvent(ActivityLifecycleTracker.this, getCreatedActivity(ActivityLifecycleTracker.this), getCreateTime(ActivityLifecycleTracker.this), "onCreate");
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    setStartedActivity(ActivityLifecycleTracker.this, activity.getClass().getName());
                    setStartTime(ActivityLifecycleTracker.this, System.currentTimeMillis());
                    recordLifecycleEvent(ActivityLifecycleTracker.this, getStartedActivity(ActivityLifecycleTracker.this), getStartTime(ActivityLifecycleTracker.this), "onStart");
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    setResumedActivity(ActivityLifecycleTracker.this, activity.getClass().getName());
                    setResumeTime(ActivityLifecycleTracker.this, System.currentTimeMillis());
                    incrementAliveCount(ActivityLifecycleTracker.this);
                    // Only the first resume after the app stopped counting as resumed, or the very
                    // first resume, runs the state logic; other resumes only raise the count and
                    // record the event.
                    if (!checkResumed(ActivityLifecycleTracker.this)) {
                        setResumed(ActivityLifecycleTracker.this, true);
                        // The first resume the tracker sees sets state 1 and stamps lastStateTime
                        // with this resume time.
                        if (isFirstActivityStatic()) {
                            setFirstActivity(false);
                            setAppState(1);
                            setLastStateTime(getResumeTime(ActivityLifecycleTracker.this));
                        }

                        // Applies when the resumed class is the one that last paused; on the first
                        // resume pausedActivity is null and equals returns false. Traced: A pauses
                        // to zero, A resumes with no create in between, wasBackgrounded is false,
                        // state 3; a new A created without saved state in between gives state 4;
                        // one created from saved state leaves the state unchanged.
                        if (getResumedActivity(ActivityLifecycleTracker.this).equals(getPausedActivity(ActivityLifecycleTracker.this))) {
                            if (wasBackgroundedStatic() && !wasInBackgroundStatic()) {
                                setAppState(4);
                                setLastStateTime(getResumeTime(ActivityLifecycleTracker.this));
                            } else if (!wasBackgroundedStatic()) {
                                setAppState(3);
                                setLastStateTime(getResumeTime(ActivityLifecycleTracker.this));
                            }
                        }

                        // Written on every switch to resumed, including the first.
                        FamilyPresenterImpl.putState("Background", "false");
                    }
                    recordLifecycleEvent(ActivityLifecycleTracker.this, getResumedActivity(ActivityLifecycleTracker.this), getResumeTime(ActivityLifecycleTracker.this), "onResume");
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    setPausedActivity(ActivityLifecycleTracker.this, activity.getClass().getName());
                    setPauseTime(ActivityLifecycleTracker.this, System.currentTimeMillis());
                    // Android pauses the old activity before resuming the new one, so even an
                    // in-app switch from A to B drops the count to zero here and re-runs the state
                    // logic in B's onResume, where the names differ and appState is left as is.
                    decrementAliveCount(ActivityLifecycleTracker.this);
                    if (getAliveCount(ActivityLifecycleTracker.this) == 0) {
                        setResumed(ActivityLifecycleTracker.this, false);
                        setWasBackgrounded(false);
                        setBackgroundSince(ActivityLifecycleTracker.this, SystemClock.uptimeMillis());
                    } else if (getAliveCount(ActivityLifecycleTracker.this) < 0) {
                        setAliveCount(ActivityLifecycleTracker.this, 0);
                        setResumed(ActivityLifecycleTracker.this, false);
                        setWasBackgrounded(false);
                        setBackgroundSince(ActivityLifecycleTracker.this, SystemClock.uptimeMillis());
                    }
                    recordLifecycleEvent(ActivityLifecycleTracker.this, getPausedActivity(ActivityLifecycleTracker.this), getPauseTime(ActivityLifecycleTracker.this), "onPause");
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    setStoppedActivity(ActivityLifecycleTracker.this, activity.getClass().getName());
                    setStopTime(ActivityLifecycleTracker.this, System.currentTimeMillis());
                    recordLifecycleEvent(ActivityLifecycleTracker.this, getStoppedActivity(ActivityLifecycleTracker.this), getStopTime(ActivityLifecycleTracker.this), "onStop");
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Removes only the first entry with this class name, so with two live
                    // instances of one class the older create time goes; a name not found skips
                    // removal but is still listed as finished.
                    String activityName = activity.getClass().getName();
                    int idx = getAliveActivities(ActivityLifecycleTracker.this).indexOf(activityName);
                    if (idx > -1 && idx < getAliveActivities(ActivityLifecycleTracker.this).size()) {
                        getAliveActivities(ActivityLifecycleTracker.this).remove(idx);
                        getAliveTimes(ActivityLifecycleTracker.this).remove(idx);
                    }
                    getFinishedActivities(ActivityLifecycleTracker.this).add(activityName);
                    long timestamp = System.currentTimeMillis();
                    getFinishTimes(ActivityLifecycleTracker.this).add(timestamp);
                    recordLifecycleEvent(ActivityLifecycleTracker.this, activityName, timestamp, "onDestroy");
                }
            };
            this.application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    /**
     * Mutable entry in the event ring; obtainRecord may hand out the same instance again for a
     * later event.
     */
    public static class ActivityRecord {
        public String activityName;
        public String eventName;
        public long timestamp;

        public ActivityRecord(String activityName, String eventName, long timestamp) {
            this.eventName = eventName;
            this.timestamp = timestamp;
            this.activityName = activityName;
        }

        @Override
        public String toString() {
            // Uses the shared date format from RoomRepository, giving "time : name event".
            String time = RoomRepository.getDateFormat().format(new Date(this.timestamp));
            return time + " : " + this.activityName + " " + this.eventName;
        }
    }

    @NonNull
    public String describeResumed() {
        // String.valueOf yields the text "null" before any resume, so a String is always returned.
        return String.valueOf(this.resumedActivity);
    }
}
