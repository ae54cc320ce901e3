/*
 * Mutable settings bag that AppLogInstance.init reads when it builds its components. The
 * constructors take an app id and a channel and only log when these are empty; they do not reject
 * them. Some getters derive defaults from the app id, and getEventFilter, getConfigOption and
 * getRouter return null whatever the fields hold. Most setters return this for chaining, but
 * setChannel and setTrackingEnabled return void.
 */
package app.tracker;

import app.router.config.Router;
import core.DefaultHttpClient;

import hook.EventFilter;

import android.accounts.Account;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.net.HttpClient;

import java.util.Map;

public class InitConfig2 {
    public boolean debugLogs;
    public String appId;
    public ReadOnlyConfig readOnlyConfig;
    public String sessionName;
    public String deviceId;
    /**
     * Defaults: crash reporting, auto-tracking, page tracking and data collection start enabled;
     * the other feature flags start disabled.
     */
    public boolean crashEnabled = true;
    public boolean profileEnabled = false;
    public boolean uploadEnabled = false;
    public boolean autoTrackEnabled = true;
    public boolean pageEnabled = true;
    public String statsNameOverride = null;
    public String customUrl = null;
    public boolean trackingEnabled = false;
    public boolean eventLogEnabled = false;
    public boolean reportEnabled = false;
    public boolean anrEnabled = false;
    public boolean sdkLogEnabled = false;
    public boolean compressEnabled = false;
    public boolean batchEnabled = false;
    public boolean fileLogEnabled = false;
    public boolean dataCollectionEnabled = true;
    public boolean encryptEnabled = false;
    public int retryCount = 0;
    public boolean retryEnabled;
    public int sessionTimeout;
    public int maxBatch;
    public boolean networkAllowed;
    public boolean autoLogEnabled;
    public Map<String, String> customParams;
    public String eventHost;
    public String subChannel;
    public String aliasHost;
    public String userAgent;
    public String installId;
    public LogCallback logCallback;
    public Account account;
    public String appName;
    public String channel;
    public String host;
    public boolean analyticsEnabled;
    public boolean sdkEnabled;
    public String logPrefix;
    public int timeout;
    public String serviceName;
    /**
     * Each config creates its own DefaultHttpClient at construction time.
     */
    public HttpClient httpClient = new DefaultHttpClient();
    public String token;
    public String tokenValue;


    /**
     * Chains to the two-argument constructor first, so a missing channel is logged before a
     * missing token. Neither check stops construction.
     */
    public InitConfig2(@NonNull String appId, @NonNull String token, @NonNull String channel) {
        this(appId, channel);
        this.token = token;
        if (TextUtils.isEmpty(token)) {
            Log.e("InitConfig", "token is empty, please check!!!");
        }
    }

    /**
     * The app id is stored without any check, so a null or empty id is kept as is and later used
     * as the instance map key.
     */
    public InitConfig2(@NonNull String appId, @NonNull String channel) {
        this.appId = appId;
        this.channel = channel;
        if (TextUtils.isEmpty(channel)) {
            Log.e("InitConfig", "channel is empty, please check!!!");
        }
    }


    public interface ConfigOption {
        // This is a marker interface, nothing inside.
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }

    public Account getAccount() {
        return account;
    }

    public String getAppId() {
        return appId;
    }

    public EventFilter getEventFilter() {
        return null;
    }

    public String getHost() {
        return host;
    }

    public boolean isNetworkAllowed() {
        return networkAllowed;
    }


    public String getChannelValue() {
        return channel;
    }

    /**
     * Returns tokenValue, which no code in this class sets; the token passed to the constructor is
     * returned by getTokenAlt.
     */
    public String getToken() {
        return tokenValue;
    }

    public String getSessionName() {
        // Defaults to a name built from the app id, for example app id "123" gives
        // "bd_tea_agent_123".
        return this.sessionName == null ? "bd_tea_agent_" + getAppId() : this.sessionName;
    }

    public String getCustomUrl() {
        return customUrl;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public String getSubChannel() {
        return subChannel;
    }


    public ConfigOption getConfigOption() {
        return null;
    }


    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public LogCallback getLogCallback() {
        return logCallback;
    }

    public boolean isAutoLogEnabled() {
        return autoLogEnabled;
    }


    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public String getStatsName() {
        // Defaults to "applog_stats_" plus the app id, for example "applog_stats_123".
        return this.statsNameOverride == null ? "applog_stats_" + this.appId : this.statsNameOverride;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Router getRouter() {
        return null;
    }

    public String getAppName() {
        return appName;
    }

    public String getEventHost() {
        return this.eventHost;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getTokenAlt() {
        return token;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getMaxBatch() {
        return maxBatch;
    }


    public String getAliasHost() {
        return aliasHost;
    }

    public ReadOnlyConfig getReadOnlyConfig() {
        return readOnlyConfig;
    }

    public String getUserAgent() {
        return userAgent;
    }


    /**
     * 设置通道
     * @param channel 渠道
     */
    public void setChannel(@NonNull String channel) {
        // Unlike the constructors, this setter does not log when the channel is empty.
        this.channel = channel;
    }


    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }


    public String getLogPrefix() {
        return logPrefix;
    }


    public boolean isCrashEnabled() {
        return crashEnabled;
    }


    public boolean isFileLogEnabled() {
        return fileLogEnabled;
    }


    public boolean isPageEnabled() {
        return pageEnabled;
    }


    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }


    public boolean isDebugEnabled() {
        return debugLogs;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }


    /**
     * Stores the map reference, so later changes made by the caller are visible to
     * getCustomParams.
     */
    public InitConfig2 setCustomParams(Map<String, String> map) {
        this.customParams = map;
        return this;
    }

    /**
     * Stores the install id; this class has no getter for it.
     */
    public InitConfig2 setInstallId(String str) {
        this.installId = str;
        return this;
    }

    public InitConfig2 setCustomUrl(String str) {
        this.customUrl = str;
        return this;
    }

    /**
     * 设置跟踪支持
     *
     * @param trackingEnabled 追踪设置
     */
    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public InitConfig2 setLogCallback(LogCallback logCallback2) {
        this.logCallback = logCallback2;
        return this;
    }

    @NonNull
    public InitConfig2 setRetryCount(int retryCount) {
        // The value is stored without any range check, so zero or negative counts pass through
        // unchanged.
        this.retryCount = retryCount;
        return this;
    }

    public InitConfig2 setReadOnlyConfig(ReadOnlyConfig readOnlyConfig2) {
        this.readOnlyConfig = readOnlyConfig2;
        return this;
    }

    public InitConfig2 setAliasHost(String str) {
        this.aliasHost = str;
        return this;
    }

    /**
     * Stored without validation, like setTimeout below.
     */
    public InitConfig2 setMaxBatch(int i) {
        this.maxBatch = i;
        return this;
    }

    public InitConfig2 setUserAgent(String str) {
        this.userAgent = str;
        return this;
    }

    public InitConfig2 setTimeout(int i) {
        this.timeout = i;
        return this;
    }
}
