/*
 * Returns one shared static header map whatever key is asked for.
 */
package proxy;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.HashMap;
import java.util.Map;

import app.values.StringMapSource;

public class HeaderProxy implements StringMapSource {
    /**
     * Static and mutable, so entries added anywhere are returned to every caller.
     */
    public static final Map<String, String> headers = new HashMap<>();

    @Override
    public Map<String, String> loadValues(String key) {
        Debuger.printfLog("****** proxy addHeaders ****** " + headers.size());
        return headers;
    }
}
