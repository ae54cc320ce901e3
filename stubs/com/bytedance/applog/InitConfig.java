// Stand-in for the vendor analytics SDK's init config (not on Maven Central): a plain holder of the
// settings the app makes.
package com.bytedance.applog;

/**
 * AppLog here stores this config but reads none of it. These switches change nothing, unlike the
 * SDK, where they govern which device data is collected.
 */
public class InitConfig {
    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean imeiEnable;
    private boolean iccIdEnabled;
    private boolean serialNumberEnable;
    private boolean gaidEnabled;
    private boolean autoTrackEnabled;
    private boolean logEnable;
    private boolean enablePlay;
    private boolean androidIdEnabled;
    private boolean macEnable;
    private boolean operatorInfoEnabled;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() { return aid; }
    public String getChannel() { return channel; }
    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }
    public void setImeiEnable(boolean v) { imeiEnable = v; }
    public void setIccIdEnabled(boolean v) { iccIdEnabled = v; }
    public void setSerialNumberEnable(boolean v) { serialNumberEnable = v; }
    public void setGaidEnabled(boolean v) { gaidEnabled = v; }
    public void setAutoTrackEnabled(boolean v) { autoTrackEnabled = v; }
    public void setLogEnable(boolean v) { logEnable = v; }
    public void setEnablePlay(boolean v) { enablePlay = v; }
    public void setAndroidIdEnabled(boolean v) { androidIdEnabled = v; }
    public void setMacEnable(boolean v) { macEnable = v; }
    public void setOperatorInfoEnabled(boolean v) { operatorInfoEnabled = v; }
}
