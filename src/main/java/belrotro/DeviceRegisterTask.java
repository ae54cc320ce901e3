/*
 * Configures and starts the AppLog tracker for the APM aid, then attaches an AppSession listener.
 * run builds an InitConfig2 from the init config's aid, token and channel, and may override the
 * device id and the report URLs. It then sets a debug-only log callback, calls
 * AppLogInstance.init, and finally adds the listener on the instance for that aid.
 */
package belrotro;

import webview.event.MonitorGlobals;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.tracker.AppLogInstance;
import app.tracker.InitConfig2;
import app.tracker.LogCallback;
import app.tracker.ReadOnlyConfig;
import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;

import urls.ApmUrls;

/**
 * 设备注册。
 */
public class DeviceRegisterTask implements Runnable {

    public final ApmInsightInitConfig initConfig;

    public final ApmInsight apmInsight;

    public final IDynamicParams dynamicParams;

    public final Context context;

    public DeviceRegisterTask(ApmInsight apmInsight,
                              ApmInsightInitConfig apmInsightInitConfig,
                              IDynamicParams dynamicParams,
                              Context context) {
        this.apmInsight = apmInsight;
        this.initConfig = apmInsightInitConfig;
        this.dynamicParams = dynamicParams;
        this.context = context;
    }

    @Override
    public void run() {
        InitConfig2 config = new InitConfig2(initConfig.getAid(), initConfig.getToken(), initConfig.getChannel());
        // The did from dynamic params replaces the default device id only when dynamicParams is
        // non-null and the did is non-empty.
        if (dynamicParams != null) {
            if (!TextUtils.isEmpty(dynamicParams.getDid())) {
                config.setDeviceId(dynamicParams.getDid());
            }
        }
        // 自定义域名
        if (!TextUtils.isEmpty(MonitorGlobals.sessionId)) {

            // With sessionId "s1", registration goes to urlPrefix + "s1/apm/device_register" and
            // sessions go to urlPrefix + "s1/monitor/collect/c/session"; an empty sessionId keeps
            // the default URLs.
            config.setReadOnlyConfig(new ReadOnlyConfig.Builder().
                    setRegisterUrl(ApmUrls.urlPrefix + MonitorGlobals.sessionId + "/apm/device_register"). // 设备注册
                    setSendUrls(new String[]{ApmUrls.urlPrefix + MonitorGlobals.sessionId + "/monitor/collect/c/session"}). // 会话
                    build());
        }
        config.setLogCallback(new LogCallback() {
            @Override
            public void log(String s, Throwable throwable) {
                // Debug is checked for each message, so messages are dropped whenever the init
                // config is not in debug.
                if (initConfig.isDebug()) {
                    Log.i("AppLog", s, throwable);
                }
            }
        });
        AppLogInstance.init(context, config);
        String aid = initConfig.getAid();
        AppLogInstance.getInstance(aid).addListener(new AppSession(apmInsight, aid));
    }
}
