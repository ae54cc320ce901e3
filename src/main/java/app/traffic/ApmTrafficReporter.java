/*
 * Binds to TrafficTransportService and forwards process flags and traffic messages to it over its
 * binder interface. start acts once per instance: it resolves the ConfigProvider and binds with
 * BIND_AUTO_CREATE. trafficService stays null until onServiceConnected runs. Both sendEvent
 * overloads drop calls while the service is null, and they swallow RemoteException. updateConfig
 * forces a traffic stats refresh when the config is enabled.
 */
package app.traffic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.apm6.traffic.TrafficTransportService;

import upload.config.UploadConfig;

import traffic.stats.TrafficStatsRouter;

import upload.config.ConfigProvider;

import app.di.ServiceRegistry;

import apm.traffic.TrafficTransportInterface;

import apm.log.Logger;

import app.util5.AppContext;

/**
 * Binds the traffic transport service and forwards traffic events to it.
 */
public class ApmTrafficReporter implements TrafficReporter {

    public boolean started = false;

    public TrafficTransportInterface trafficService;

    @Override
    public void start(boolean allowReportMobileThroughput, boolean allowReportWifiThroughput) {
        if (started) {
            return;
        }
        // Set before binding, so a later start never retries even if this bind did not connect.
        started = true;

        // The returned provider is discarded; the call just looks it up in ServiceRegistry.
        getConfigProvider();

        // reading the static field initialises the service class before binding
        int serviceInit = TrafficTransportService.a;
        // Binding is asynchronous, so events sent before onServiceConnected are dropped.
        AppContext.application.bindService(new Intent(AppContext.application, TrafficTransportService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void updateConfig(UploadConfig config) {
        if (AppContext.isInitialized()) {
            // Logging waits until AppContext reports itself initialized.
            Logger.info("APM-Traffic-Detail", "SubCollector updateConfig: " + config.enabled);
        }
        if (config.enabled) {
            TrafficStatsRouter.InstanceHolder.INSTANCE.collector.forceRefreshTrafficStats();
        }
    }

    @Override
    public void sendEvent(String processName, boolean isUpload) {
        if (trafficService != null) {
            try {
                trafficService.setProcessEnabled(processName, isUpload);
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public void sendEvent(String msg) {
        if (trafficService != null) {
            try {
                trafficService.startTraffic(msg);
            } catch (RemoteException e) {
            }
        }
    }

    private ConfigProvider getConfigProvider() {
        return ServiceRegistry.getInstance(ConfigProvider.class);
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the binder into the proxy used by sendEvent, and a disconnect
            // resets it to null so later events are dropped again.
            trafficService = TrafficTransportInterface.Stub.asInterface(service);
            if (AppContext.isInitialized()) {
                Logger.info("APM-Traffic-Detail", "onServiceConnected :" + (trafficService != null));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            trafficService = null;
        }
    };
}
