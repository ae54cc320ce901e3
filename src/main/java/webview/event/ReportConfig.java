/*
 * Mutable holder of report settings with public fields and no logic; unset fields stay zero or
 * null.
 */
package webview.event;

import java.util.Map;

import org.json.JSONObject;

public class ReportConfig {
    public int count;
    public JSONObject extra;
    public Map<String, String> headers;
    public String host;
    public int level;
    public String name;
    public int timeout;
    public String token;
    public String url;
}
