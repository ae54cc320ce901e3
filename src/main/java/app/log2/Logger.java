/*
 * Writes info-level Android log lines, either by concatenating strings or as a JSON object built
 * from key/value pairs. Both logLines and logPairs pass their text through join before calling
 * Log.i. The sink field starts out pointing at an empty default LogSink, assigned in the static
 * initializer.
 */
package app.log2;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用日志工具类
 */
public class Logger {
    public static LogSink sink;

    public static LogSink defaultSink = new LogSink() {
    };

    static {
        sink = defaultSink;
    }

    public static String join(String[] value) {
        // The 400 is only an initial capacity; longer input makes the builder grow.
        StringBuilder sb = new StringBuilder(400);
        for (String s : value) {
            sb.append(s);
        }
        return sb.toString();
    }

    public static void logPairs(String tag, Object... value) {
        JSONObject obj = new JSONObject();
        int len = value.length;
        // Arguments must alternate key and value, so an odd count such as 3 throws before anything
        // is logged.
        if (len % 2 != 0) {
            throw new IllegalArgumentException();
        }
        try {
            for (int i = 0; i < len; i += 2) {
                // Both sides go through String.valueOf, so a null becomes the text null and
                // numbers are stored as strings; a repeated key overwrites its earlier value.
                obj.put(String.valueOf(value[i]), String.valueOf(value[i + 1]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(tag, join(new String[] { obj.toString() }));
    }


    public static void logLines(String tag, String... lines) {
        Log.i(tag, join(lines));
    }
}
