/*
 * Maps each crash type to one report collector, built on first use with the shared lifecycle
 * tracker and battery reader, and routes raw crash data through that collector's collect method.
 * buildReport merges several collected items and a caller-supplied array into one report with a
 * header built from the context. getInstance needs CrashGlobals.context() to be set before its
 * first call.
 */
package app.crash.collect;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.InternalErrorReporter;
import com.ralnevan.insight.CrashGlobals;
import com.ralnevan.insight.entity.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.autotest.CrashData;

import org.json.JSONArray;

public class CrashHandlerRegistry {

    /**
     * Holds a context in a static field; the lint warning for that is suppressed.
     */
    @SuppressLint({"StaticFieldLeak"})
    public volatile static CrashHandlerRegistry instance;
    public Context context;
    /**
     * Filled lazily by getOrCreateHandler, with one collector per type.
     */
    public Map<CrashType, ReportCollector> handlers = new HashMap();
    public ActivityLifecycleTracker lifecycleTracker;
    public BatteryLevelReader batteryReader;

    public CrashHandlerRegistry(@NonNull Context context) {
        this.context = context;
        // If either call throws, the error is reported and the field stays null, and collectors
        // built later receive that null.
        try {
            this.lifecycleTracker = ActivityLifecycleTracker.getInstance();
            this.batteryReader = new BatteryLevelReader(this.context);
        } catch (Throwable e) {
            InternalErrorReporter.getInstance().reportError("NPTH_CATCH", e);
        }
    }

    /**
     * Throws IllegalArgumentException when CrashGlobals.context() returns no context. This method has
     * no locking.
     */
    public static CrashHandlerRegistry getInstance() {
        // The first successful call fixes the context for this instance; later calls return the
        // cached registry without checking the context again.
        if (instance == null) {
            Context ctx = CrashGlobals.context();
            if (ctx == null) {
                throw new IllegalArgumentException("NpthBus not init");
            }
            instance = new CrashHandlerRegistry(ctx);
        }
        return instance;
    }

    @Nullable
    public final ReportCollector getOrCreateHandler(CrashType type) {
        // A cached collector is returned even if it was built with a null tracker or reader.
        ReportCollector handler = this.handlers.get(type);
        if (handler != null) {
            return handler;
        } else {
            // Switching on a null type throws NullPointerException, which both process methods
            // avoid by returning early. A type with no case leaves handler null, so nothing is
            // cached and null is returned again on each call.
            switch (type) {
                case JAVA:
                    handler = new JavaCrashHandler(this.context, this.lifecycleTracker, this.batteryReader);
                    break;
                case LAUNCH:
                    handler = new LaunchCrashHandler(this.context, this.lifecycleTracker, this.batteryReader);
                    break;
                case NATIVE:
                    handler = new NativeCrashHandler2(this.context, this.lifecycleTracker, this.batteryReader);
                    break;
                case ANR:
                    handler = new AnrCrashHandler(this.context, this.lifecycleTracker, this.batteryReader);
                    break;
                case PORTRAIT:
                    handler = new PortraitCrashHandler(this.context, this.lifecycleTracker, this.batteryReader);
                    break;
                case DART:
                    handler = new DartCrashHandler(this.context, this.lifecycleTracker, this.batteryReader);
                    break;
                case CUSTOM_JAVA:
                    handler = new CustomJavaCrashHandler(this.context, this.lifecycleTracker, this.batteryReader);
                    break;
                case ENSURE:
                    handler = new EnsureCrashHandler(this.context, this.lifecycleTracker, this.batteryReader);
                    break;
                case BLOCK:
                    handler = new BlockCrashHandler(this.context, this.lifecycleTracker, this.batteryReader);
                    break;
                case EXIT:
                    handler = new ExitCrashHandler(this.context, this.lifecycleTracker, this.batteryReader);
            }

            if (handler != null) {
                this.handlers.put(type, handler);
            }
            return handler;
        }
    }

    public CrashData processCrash(CrashType type, CrashData raw) {
        // A null type or no collector returns the input unprocessed; otherwise collect runs with
        // no listener and startBackground false.
        if (type == null) {
            return raw;
        }

        ReportCollector handler = this.getOrCreateHandler(type);
        return handler != null ? handler.collect(raw, null, false) : raw;
    }

    /**
     * Same routing as processCrash, but the caller's listener and background flag are passed on to
     * collect.
     */
    public CrashData processCrashWithCallback(CrashType type, CrashData raw, @Nullable ReportCollector.ReportListener callback, boolean startBackground) {
        if (type == null) {
            return raw;
        }

        ReportCollector handler = this.getOrCreateHandler(type);
        return handler != null ? handler.collect(raw, callback, startBackground) : raw;
    }

    public CrashData buildReport(List<CrashData> dataList, JSONArray allData) {
        // Returns null for a null or empty list; otherwise each item's toJson goes into "data" in
        // list order, and allData is stored as given under "all_data".
        if (dataList != null && !dataList.isEmpty()) {
            CrashData report = new CrashData();
            JSONArray dataArray = new JSONArray();

            for (CrashData item : dataList) {
                dataArray.put(item.toJson());
            }

            report.put("data", dataArray);
            report.put("all_data", allData);
            // The header is built from the context and filled by these calls in this order before
            // it is set on the report.
            Header header = Header.OooO00o(this.context);
            Header.OooO0OO(header);
            header.OooOO0O();
            header.OooOOO0();
            header.OooOOOO();
            Header.OooO0oo(header);
            report.setHeader(header);
            return report;
        }

        return null;
    }
}
