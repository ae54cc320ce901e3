/*
 * Holds one process-wide collector, built lazily by getInstance with double-checked locking, and
 * forwards tracing and collection calls to it. The static collect methods do nothing until
 * getInstance has run. A block monitor is created and started in the constructor only when the
 * global flag is on. While it is absent, both trace getters return null.
 */
package app.anr;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnrMonitorManager {

    /**
     * Volatile so the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile AnrMonitorManager instance;


    private final AnrCollector collector;

    /**
     * Static, so the trace getters can reach it without an instance; it stays null when block
     * monitoring is off.
     */
    private static BlockMonitor traceCollector;

    public AnrMonitorManager(@NonNull Context context) {
        collector = new AnrCollector(context);
        if (com.ralnevan.insight.CrashGlobals.blockMonitorEnabled()) {
            traceCollector = new BlockMonitor(0);
            traceCollector.start();
        }
    }

    public static AnrMonitorManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnrMonitorManager.class) {
                if (instance == null) {
                    instance = new AnrMonitorManager(context);
                }
            }
        }
        return instance;
    }

    public void startTracing() {
        collector.startTracing();
    }

    public void stopTracing() {
        collector.stopTracing();
    }

    public static void startCollect() {
        if (instance != null && instance.collector != null) {
            instance.collector.startCollect();
        }
    }

    public static void stopCollect() {
        if (instance != null && instance.collector != null) {
            instance.collector.stopCollect();
        }
    }


    public static void clearCollect() {
        if (instance != null && instance.collector != null) {
            instance.collector.clearCollect();
        }
    }


    public static JSONObject getTraceJson(long minThreshold){
        if(traceCollector==null){
            return null;
        }
       return traceCollector.snapshotRecord(minThreshold).toJson();
    }


    public static JSONArray getTraceStacks(){
        if(traceCollector==null){
            return null;
        }
        return traceCollector.toJsonArray();
    }

}
