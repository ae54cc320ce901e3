/*
 * Decides which network log entries reach listeners and the report call, using switches and URL
 * filters from remote config. onRefresh reads the 'network' object under 'network_image_modules'
 * into the flags, filter mode and URL lists that handle checks for each entry. Until that object
 * is found the monitor switch is false, so handle does nothing. A matching entry becomes JSON
 * merged with its extra data. It goes to every NetDataCallback if it is a non-download 'network'
 * entry, and is reported when sampling allows.
 */
package net.syrovel;

import apm.util.ApmUtils;

import webview.event.ApmInsightManager;
import webview.event.MonitorGlobals;

import app.util.PermissionChecker;

import log.BubbleDrawableRes;
import log.LogEntry;

import app.log.entry.NetworkLog;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.apm.core.ActivityLifeObserver;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import app.attribute.AttributeStore;

import org.json.JSONException;
import org.json.JSONObject;

public class NetMonitor extends BubbleDrawableRes {
    public static final int ZERO = 0;
    public List<Pattern> allowPatterns;
    public List<String> allowList;
    public List<Pattern> blockPatterns;
    public volatile List<String> blockList;
    public boolean configured;
    public boolean enableMonitorWithNetDisable;
    public boolean enableNetMonitor;
    public boolean enableSuccessSample;
    public String filterInfo;
    public String selectedMode;
    public final List<NetDataCallback> listeners;
    public boolean ignoreNetErrorSampling;

    public static final class SingletonHolder {
        public static final NetMonitor instance = new NetMonitor();
    }

    public NetMonitor() {
        this.listeners = new LinkedList();
    }

    @Override
    public boolean shouldHandle(LogEntry logEntry) {
        // A null entry or one with an empty uri is rejected; an entry that is not a NetworkLog
        // fails the cast.
        NetworkLog LogEntry = (NetworkLog) logEntry;
        return LogEntry != null && !TextUtils.isEmpty(LogEntry.uri);
    }

    @Override
    public void handle(LogEntry logEntry) {
        NetworkLog LogEntry = (NetworkLog) logEntry;
        if (ApmInsightManager.getInstance().isNetMonitorEnabled() && this.enableNetMonitor) {
            String url = LogEntry.uri;
            // Continues only if the host check passes and either the permission check succeeds or
            // monitoring with the network disabled is on.
            if (!checkUrlHost(url) && (PermissionChecker.isPermissionGranted(MonitorGlobals.appContext) || this.enableMonitorWithNetDisable)) {
                // At most one mode applies. 'collect_all' takes everything, 'allow_list' needs a
                // hit in the allow rules, and 'block_list' needs a miss in the block rules. A null
                // or unknown mode matches nothing.
                boolean matched = "collect_all".equals(this.selectedMode) || ("allow_list".equals(this.selectedMode) && ApmUtils.matchesUrlFilter(url, this.allowList, this.allowPatterns)) || ("block_list".equals(this.selectedMode) && !ApmUtils.matchesUrlFilter(url, this.blockList, this.blockPatterns));
                if (matched) {
                    String service = LogEntry.service;
                    JSONObject json = LogEntry.toJson();
                    ApmUtils.mergeJson(json, LogEntry.extra);
                    if (json == null) {
                        return;
                    }
                    // data_type 3 follows the success sampling switch alone
                    boolean shouldReport = (json.optInt("data_type") == 3) ? this.enableSuccessSample : this.enableSuccessSample || this.ignoreNetErrorSampling;
                    // Listeners run before the sampling decision and regardless of it, and get the
                    // entry's own extra object rather than the merged JSON; download entries are
                    // left out.
                    if (this.listeners.size() > 0 && "network".equals(service) && !LogEntry.extra.optBoolean("download", false)) {
                        for (NetDataCallback callback : this.listeners) {
                            if (callback != null) {
                                callback.onNetData(url, LogEntry.extra);
                            }
                        }
                    }
                    // Apart from data_type 3, entries also pass when ignoreNetErrorSampling is on;
                    // with success sampling off and ignore on, data_type 1 gives true.
                    if (shouldReport) {
                        try {
                            // is_sample is 1 only when success sampling is on, so an entry let
                            // through by ignoreNetErrorSampling alone carries 0. Failures adding
                            // these fields are swallowed and the report still goes out.
                            json.put("is_sample", this.enableSuccessSample ? 1 : 0);
                            json.put("filters", AttributeStore.getInstance().toJson());
                        } catch (Exception ignored) {
                        }
                        report(service, service, json, shouldReport);
                    }
                }
            }
        }
    }

    @Override
    public void addCommonParams(LogEntry logEntry) {
        NetworkLog networkLogEntry = (NetworkLog) logEntry;
        try {
            ActivityLifeObserver activityLifeObserver = ActivityLifeObserver.getInstance();
            // A missing lifecycle observer counts as background, giving front 0; the foreground
            // gives 1.
            boolean background = activityLifeObserver == null || !activityLifeObserver.isForeground();
            // isNull is true for an absent or JSON-null key, so values already set on the entry
            // are kept.
            if (networkLogEntry.extra.isNull("front")) {
                networkLogEntry.extra.put("front", background ? 0 : 1);
            }
            String consumeType = networkLogEntry.service;
            if (networkLogEntry.extra.isNull("net_consume_type")) {
                networkLogEntry.extra.put("net_consume_type", consumeType);
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Before any config arrives this returns true; afterwards both the monitor and success-sample
     * switches must be on.
     */
    public boolean isSampleEnabled() {
        return this.configured ? this.enableNetMonitor && this.enableSuccessSample : true;
    }

    public final boolean checkUrlHost(String url) {
        if (ApmUtils.isListNullOrEmpty(null) || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri.parse(url).getHost();
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public void onRefresh(JSONObject config, boolean flag) {
        JSONObject modules;
        JSONObject network = null;
        if (config == null || TextUtils.isEmpty("network_image_modules")) {
            modules = null;
        } else {
            modules = config.optJSONObject("network_image_modules");
        }
        if (modules != null) {
            if (!TextUtils.isEmpty("network")) {
                network = modules.optJSONObject("network");
            }
            if (network != null) {
                // Missing keys read as 0 through optInt, so only an explicit 1 turns a switch on.
                this.configured = true;
                this.enableMonitorWithNetDisable = network.optInt("enable_net_syrovel_with_net_disable") == 1;
                this.enableNetMonitor = network.optInt("enable_net_syrovel") == 1;
                this.enableSuccessSample = network.optInt("enable_success_net_sample") == 1;
                this.ignoreNetErrorSampling = network.optInt("ignore_neterror_sampling") == 1;
                this.filterInfo = network.optString("filter_info");
                try {
                    // With empty filter_info, or JSON that fails to parse, the previous mode and
                    // lists stay. Only the selected mode's list is replaced; the other keeps its
                    // old value.
                    if (!TextUtils.isEmpty(this.filterInfo)) {
                        JSONObject filter = new JSONObject(this.filterInfo);
                        this.selectedMode = filter.optString("selected", "");
                        if (!"collect_all".equals(this.selectedMode)) {
                            if ("allow_list".equals(this.selectedMode)) {
                                this.allowList = ApmUtils.optStringList(filter, "allow_list");
                                this.allowPatterns = ApmUtils.optPatternList(filter, "allow_list");
                            } else if ("block_list".equals(this.selectedMode)) {
                                this.blockList = ApmUtils.optStringList(filter, "block_list");
                                this.blockPatterns = ApmUtils.optPatternList(filter, "block_list");
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
