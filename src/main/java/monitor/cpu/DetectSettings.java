/*
 * Holds the enable and report flags plus a ForegroundTracker; one shared instance is created on
 * first access through Holder.
 */
package monitor.cpu;

import app.detect.ForegroundTracker;

/**
 * 检测配置及状态信息，单例由 Holder 持有
 */
public class DetectSettings {

    public boolean enabled;

    public boolean reportEnabled;

    public DetectSettings() {
    }

    public ForegroundTracker stateInfo = new ForegroundTracker();

    public static final class Holder {
        public static final DetectSettings instance = new DetectSettings();
    }
}
