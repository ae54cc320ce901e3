/*
 * Decides how APM startup proceeds, based on the saved monitor status. Unless ApmInsight.b is
 * already set, it reads monitor_status_value from the MonitorConfig prefs. Any value other than 4
 * posts the device registration and APM start tasks to the shared TaskExecutor and then calls
 * ApmInsight.a(true). A value of 4 posts only the start task and leaves registration to a config
 * refresh callback.
 */
package belrotro;

import webview.event.MonitorGlobals;

import android.content.Context;

import monitor.callback.RefreshCallback;
import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;
import com.bytedance.apm.internal.ApmDelegate;
import app.monitor3.MonitorConfig;
import executor.TaskExecutor;
import app.log2.Logger;

import org.json.JSONObject;

/**
 * APM 初始化。
 */
public class BelroTroTask implements Runnable {

    public final ApmInsight apmInsight;
    public final Context appContext;
    public final ApmInsightInitConfig initConfig;
    public final IDynamicParams dynamicParams;

    public BelroTroTask(ApmInsight apmInsight, Context appContext, ApmInsightInitConfig initConfig, IDynamicParams dynamicParams) {
        this.apmInsight = apmInsight;
        this.appContext = appContext;
        this.initConfig = initConfig;
        this.dynamicParams = dynamicParams;
    }

    @Override
    public void run() {
        if (ApmInsight.b) {
            return;
        }
        // A missing key reads as 0, so a fresh install takes the reporting path.
        int monitorStatus = MonitorConfig.Holder.instance.prefs.getInt("monitor_status_value", 0);
        // 状态 4 表示停止上报
        if (monitorStatus != 4) {
            TaskExecutor executor = TaskExecutor.Holder.INSTANCE;
            executor.post(new DeviceRegisterTask(apmInsight, initConfig, dynamicParams, appContext));
            executor.post(new ApmStartTask(apmInsight, initConfig, appContext, dynamicParams));
            ApmInsight.a(true);
        } else {
            if (MonitorGlobals.isDebugMode()) {
                // Logs only in debug mode, for example "stop report,status=4".
                Logger.join(new String[]{"stop report,status=" + monitorStatus});
            }
            TaskExecutor.Holder.INSTANCE.post(new ApmStartTask(apmInsight, initConfig, appContext, dynamicParams));
            ((ApmDelegate.g) null).a.d.registerConfigListener(new RefreshCallback() {
                @Override
                public void onReady() {

                }

                @Override
                public void onRefresh(JSONObject config, boolean lastAllow) {
                    // Ignores config and lastAllow, and posts registration only while ApmInsight.b
                    // is unset and MonitorGlobals.monitorEnabled is true.
                    if (!ApmInsight.b) {
                        if (MonitorGlobals.monitorEnabled) {
                            TaskExecutor.Holder.INSTANCE.post(new DeviceRegisterTask(apmInsight, initConfig, dynamicParams, appContext));
                            ApmInsight.a(true);
                        }
                    }
                }
            });
        }
    }
}
