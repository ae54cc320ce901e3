/*
 * Loads an automation-test JSON file from the app's external storage folder once, caches it in
 * static fields, and copies its contents into JSON objects that callers supply. mergeConfig and
 * applyFilters are guarded entry points: they return on null and swallow any Throwable. They
 * delegate to copyConfigInto, which copies every top-level key except "slardar_filter", and to
 * addSlardarFilter, which merges only that key into the target's "filters" object. Both call
 * loadConfig first, so whichever of them runs first triggers the single file read.
 */
package app.autotest;

import android.os.Environment;

import com.ralnevan.insight.CrashGlobals;

import java.io.IOException;
import java.util.Iterator;

import app.file.FileUtils;
import app.util7.JsonUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AutomationConfigLoader {
    /**
     * Built on the first loadConfig call while null, so assigning it beforehand points the loader
     * at a different file.
     */
    public static String configPath;
    public static JSONObject config;

    public static void mergeConfig(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        try {
            copyConfigInto(jSONObject);
        } catch (Throwable unused) {
        }
    }

    public static void applyFilters(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        try {
            addSlardarFilter(jSONObject);
        } catch (Throwable unused) {
        }
    }

    public static void copyConfigInto(JSONObject jSONObject) {
        loadConfig();
        JSONObject jSONObject2 = config;
        if (jSONObject2 == null) {
            return;
        }
        Iterator<String> keys = jSONObject2.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // This key is left to addSlardarFilter; any other key already present in the target is
            // overwritten by put.
            if (!"slardar_filter".equals(next)) {
                Object opt = config.opt(next);
                if (opt != null) {
                    try {
                        jSONObject.put(next, opt);
                    } catch (JSONException unused) {
                    }
                }
            }
        }
    }

    public static void addSlardarFilter(JSONObject jSONObject) {
        loadConfig();
        JSONObject jSONObject2 = config;
        if (jSONObject2 == null) {
            return;
        }
        JSONObject optJSONObject = jSONObject2.optJSONObject("slardar_filter");
        // A missing or empty filter object returns here, before any "filters" key is added to the
        // target.
        if (JsonUtils.isEmpty(optJSONObject)) {
            return;
        }
        JSONObject optJSONObject2 = jSONObject.optJSONObject("filters");
        // The new "filters" object is attached to the target before the merge, so the merged
        // entries end up inside the target.
        if (optJSONObject2 == null) {
            optJSONObject2 = new JSONObject();
            try {
                jSONObject.put("filters", optJSONObject2);
            } catch (JSONException unused) {
            }
        }
        CrashData.mergeJson(optJSONObject2, optJSONObject);
    }

    public static void loadConfig() {
        if (configPath == null) {
            // Resolves to <external storage>/Android/data/<package name>/AutomationTestInfo.json,
            // so CrashGlobals.context() must already be available.
            configPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + CrashGlobals.context().getPackageName() + "/AutomationTestInfo.json";
        }
        // Once config is set it is reused and the file is not read again, even if configPath
        // changes later.
        if (config != null) {
            return;
        }
        // A missing or malformed file leaves an empty config.
        try {
            config = new JSONObject(FileUtils.readTextLinesFile(configPath));
        } catch (JSONException | IOException unused) {
            config = new JSONObject();
        }
    }
}
