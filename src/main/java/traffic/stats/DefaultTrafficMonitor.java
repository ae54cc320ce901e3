/*
 * Acts as the shared TrafficReporter and forwards every call to one delegate, chosen at
 * construction: ServiceTrafficReporter when `AppInfo.getSettings()` is true, otherwise
 * ApmTrafficReporter. Config updates and event sends are synchronized on the instance. The
 * delegate's `start` runs only for the first call.
 */
package traffic.stats;

import upload.config.UploadConfig;

import app.traffic.TrafficReporter;
import app.traffic.ServiceTrafficReporter;
import app.traffic.ApmTrafficReporter;

import app.config2.AppInfo;

public class DefaultTrafficMonitor implements TrafficReporter {
    public volatile boolean started = false;
    public TrafficReporter delegate;

    /**
     * The holder class is initialized on the first `getInstance` call, and JVM class
     * initialization builds exactly one monitor.
     */
    public static final class SingletonHolder {
        public static final DefaultTrafficMonitor instance = new DefaultTrafficMonitor();
    }

    public static DefaultTrafficMonitor getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The choice is made once; the delegate is never swapped afterwards, even if the settings
     * change.
     */
    public DefaultTrafficMonitor() {
        if (AppInfo.getSettings()) {
            this.delegate = new ServiceTrafficReporter();
        } else {
            this.delegate = new ApmTrafficReporter();
        }
    }

    @Override
    public synchronized void updateConfig(UploadConfig uploadConfig) {
        this.delegate.updateConfig(uploadConfig);
    }

    @Override
    public void start(boolean z, boolean z2) {
        // Any call after the first is ignored, whatever flags it passes.
        if (this.started) {
            return;
        }
        this.started = true;
        this.delegate.start(z, z2);
    }

    @Override
    public synchronized void sendEvent(String key, boolean z) {
        this.delegate.sendEvent(key, z);
    }

    @Override
    public synchronized void sendEvent(String key) {
        this.delegate.sendEvent(key);
    }
}
