/*
 * Holds the state of one WebView page navigation and enriches monitoring events with that state
 * before handing them on. The constructor fixes the navigation id, container type, URL and click
 * time, and putNativeBase copies these four values into every reported event.
 * reportNavigationEvent adds host, path and offline flags by matching query-stripped URLs against
 * the offlineUrls and clientOfflineUrls maps, then passes the event to the monitor returned for
 * the WebView. recordNavigationInfo stores merged page info per navigation id. incrementCounter
 * keeps per-name counts in counters.
 */
package webview.monitor;

import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.android.monitor.webview.WebViewMonitorHelper;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import apm.util.ApmUtils;

public class NavigationMonitorData {

    // 唯一 id
    public String navigationId;

    // ContainerType
    public String containerType;

    // 点击时间
    public long clickStartTime;

    // 页面地址
    public String url;

    public Set<String> ignoredUrls;

    public Map<String, JSONArray> eventArrays = new LinkedHashMap<String, JSONArray>();

    /**
     * Filled only by recordNavigationInfo, always with the query-stripped form of this instance's
     * url, so the two maps mirror each other for the current navigation.
     */
    public Map<String, String> urlToNavigationId = new LinkedHashMap<String, String>();
    public Map<String, String> navigationIdToUrl = new LinkedHashMap<String, String>();

    /**
     * Created lazily by recordNavigationInfo and keyed by navigationId; holds the accumulated
     * fields from every info string recorded for that id.
     */
    public Map<String, JSONObject> navigationInfoMap;

    public long loadStartTime;

    public long loadEndTime;

    public long firstPaintTime;

    public long domReadyTime;

    public long firstScreenTime;

    public long firstScreenEndTime;

    /**
     * May stay null; reportNavigationEvent then treats it as empty, and its keys are compared with
     * URLs whose query has been removed by stripQuery.
     */
    public Map<String, Boolean> offlineUrls;

    public Map<String, Boolean> clientOfflineUrls = new LinkedHashMap<String, Boolean>();

    public Map<String, JSONObject> resourceInfoMap;

    public String currentUrl;

    /**
     * Maps a counter name to its count; updated by incrementCounter.
     */
    public JSONObject counters = new JSONObject();

    public JSONArray eventArray;

    public JSONObject extraInfo;


    public NavigationMonitorData(String containerType,String url, long clickStartTime) {
        this.containerType = containerType;
        this.url = url;
        this.clickStartTime = clickStartTime;
        this.navigationId = ApmUtils.generateUniqueId();
    }


    /**
     * Mutates data in place by adding service (when remapped), host, path, nativeBase and offline
     * flags, and only then forwards it.
     */
    public final void reportNavigationEvent(WebView webView, String eventStr, JSONObject data) {
        String host = "";
        String url = ApmUtils.optStringOrEmpty(data, "url");
        // Events without a URL or for about:blank pages are dropped and never reach the monitor.
        if (TextUtils.isEmpty(url) || url.contains("about:blank")) {
            return;
        }
        // The remapped service, when there is one, is written into data as "service".
        String service = resolveService(webView, eventStr, data);

        try {
            String srcUrl = ApmUtils.optStringOrEmpty(data, "url");
            host = new URL(srcUrl).getHost();

        } catch (Exception e) {

        }
        // put host extra info
        try {
            data.put("host", host);
        } catch (Exception ignored) {

        }

        String path = "";
        try {
            String srcUrl = ApmUtils.optStringOrEmpty(data, "url");
            path = new URL(srcUrl).getPath();
        } catch (Exception e) {

        }
        try {
            data.put("path", path);
        } catch (Exception ignored) {

        }

        putNativeBase(data);

        JSONObject nativeInfo = ApmUtils.optChildObject(data, "nativeInfo");
        // The event_type inside nativeInfo chooses which offline marking applies; other types get
        // no offline field.
        String eventType = ApmUtils.optStringOrEmpty(nativeInfo, "event_type");


        //针对离线化判断是和离线资源进行比较找到offlineUrls中的offline标记离线访问



        Map<String, Boolean> offlineUrls1 = offlineUrls != null ? offlineUrls : new LinkedHashMap<String, Boolean>();
        Map<String, Boolean> clientOfflineUrls1 = clientOfflineUrls != null ? clientOfflineUrls : new LinkedHashMap<String, Boolean>();


        if ("performance".equals(eventType)) {
            String url1 = ApmUtils.optStringOrEmpty(data, "url");

            boolean hasUrl = offlineUrls1.containsKey(stripQuery(url1));

            boolean clientHas = clientOfflineUrls1.containsKey(stripQuery(url1));

            // The performance branch folds both maps into one flag, while the static_performance
            // branch below reports them separately.
            int offline = hasUrl || clientHas ? 1 : 0;


            try {
                nativeInfo.put("offline", offline);
            } catch (Exception ignored) {
            }

        } else if ("static_performance".equals(eventType)) {
            //event节点下resources增加offline标记
            JSONObject event = ApmUtils.optChildObject(data, "event");
            if (event != null) {
                Object opt1 = ApmUtils.optValue(event, "resources");
                if (opt1 instanceof JSONArray) {
                    JSONArray array = (JSONArray) opt1;
                    // Each resource object in event.resources gets its own offline and
                    // clientOffline flags, looked up by its query-stripped "name"; entries that
                    // are not JSON objects are left unchanged.
                    for (int i = 0; i < array.length(); i++) {
                        Object opt;
                        try {
                            opt = array.opt(i);
                        } catch (Exception ignored) {
                            opt = new Object();
                        }

                        if (opt instanceof JSONObject) {
                            JSONObject object = (JSONObject) opt;
                            String name = ApmUtils.optStringOrEmpty(object, "name");
                            int access = offlineUrls1.containsKey(stripQuery(name)) ? 1 : 0;

                            int clientAccess = clientOfflineUrls1.containsKey(stripQuery(name)) ? 1 : 0;

                            try {
                                object.put("offline", access);
                            } catch (Exception e) {
                                //ignored
                            }
                            try {
                                object.put("clientOffline", clientAccess);
                            } catch (Exception e) {
                            }

                        }
                    }
                    // Writes the updated array and event back under their keys so data carries the
                    // flagged resources.
                    try {
                        event.put("resources", array);
                    } catch (JSONException ignored) {

                    }

                    try {
                        data.put("event", event);
                    } catch (JSONException ignored) {

                    }
                }
            }
        }

        // Hands the enriched data to the monitor that getMonitor returns for this WebView.
        WebViewMonitorHelper.b.getMonitor(webView).onData(data);
    }


    /**
     * Empty names are ignored; a missing name counts as 0, so the first call stores 1 and the
     * second stores 2.
     */
    public void incrementCounter(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        int count = 0;
        if (counters != null) {
            count = counters.optInt(name, 0);
        }
        count++;
        try {
            counters.put(name, count);
        } catch (Exception ignored) {
        }
    }


    /**
     * Keeps the original service when the mapped value is empty or unchanged; otherwise it returns
     * the mapped one and also stores it in nativeBase under "service".
     */
    public final String resolveService(WebView webView, String service, JSONObject nativeBase) {
        String newService = WebViewMonitorHelper.b.mapService(webView, service);
        if (!TextUtils.equals(service, newService) && !TextUtils.isEmpty(newService)) {
            service = newService;
            try {
                nativeBase.put("service", newService);
            } catch (Exception ignored) {
            }
        }

        return service;
    }


    /**
     * Shallow copy: each top-level key of data overwrites the same key in main, and nested objects
     * are not merged. A null data leaves main untouched.
     */
    public final void mergeJson(JSONObject main, JSONObject data) {
        if (data == null) {
            return;
        }
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = ApmUtils.optValue(data, key);
            try {
                main.put(key, value);
            } catch (JSONException ignored) {

            }
        }

    }

    /**
     * Merges the child object under key from plugin into the one in mainJson, creating an empty
     * child when mainJson lacks it, so mainJson ends up with the union and plugin's values win on
     * conflicts.
     */
    public final void mergeNestedJson(JSONObject mainJson, JSONObject plugin, String key) {
        JSONObject localChild = ApmUtils.optChildObject(mainJson, key);
        JSONObject childJson = ApmUtils.optChildObject(plugin, key);
        if (localChild == null) {
            localChild = new JSONObject();
        }
        mergeJson(localChild, childJson);
        try {
            mainJson.put(key, localChild);
        } catch (JSONException ignored) {

        }

    }

    /**
     * Does nothing when navigationId is empty. Otherwise it records the URL-id mapping and merges
     * every top-level field of the parsed data into the info stored for this id, so later calls
     * add fields or overwrite them.
     */
    public void recordNavigationInfo(String data) {
        JSONObject jsonObject = ApmUtils.parseJsonSafe(data);
        String currentId = navigationId;
        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        urlToNavigationId.put(stripQuery(url), navigationId);
        navigationIdToUrl.put(navigationId, stripQuery(url));
        Map<String, JSONObject> navigationInfoMap = this.navigationInfoMap;
        if (navigationInfoMap == null) {
            navigationInfoMap = new LinkedHashMap<String, JSONObject>();
        }
        JSONObject info = navigationInfoMap.get(currentId);
        if (info == null) {
            info = new JSONObject();
        }

        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = ApmUtils.optValue(jsonObject, key);
            try {
                info.put(key, value);
            } catch (JSONException ignored) {

            }
        }
        navigationInfoMap.put(currentId, info);
        this.navigationInfoMap = navigationInfoMap;
    }


    public final String stripQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int i = url.indexOf("?");
        if (i < 0) {
            return url;
        }
        return url.substring(0, i);
    }

    // native base 添加一些字段
    public final void putNativeBase(JSONObject nativeBase) {
        // The four fields are grouped into a new object so that each event carries the same
        // navigation identity.
        JSONObject nativeData = new JSONObject();
        String navId = navigationId;
        try {
            nativeData.put("navigation_id", navId);
        } catch (Exception e) {

        }

        String url_r = url;
        try {
            nativeData.put("url", url_r);
        } catch (Exception e) {

        }
        String container_type = containerType;
        try {
            nativeData.put("container_type", container_type);
        } catch (Exception e) {

        }
        long click1 = clickStartTime;
        try {
            nativeData.put("click_start", click1);
        } catch (Exception e) {

        }
        try {
            // Replaces any nativeBase object already in the event rather than merging into it.
            nativeBase.put("nativeBase", nativeData);
        } catch (JSONException ignored) {

        }
    }
}
