/*
 * Builds a crash report by running numbered collection stages over one CrashData object, each
 * stage adding a group of fields: basic and plugin info, process and user-supplied custom data,
 * battery and tags, optional subclass data, then app info. collect drives the loop, letting an
 * optional listener see or replace the data before and after each stage, and catches Throwables
 * from stages and listener calls so one failure does not end the run. Subclasses shape the result
 * through the should* hooks, addCustomData, getStageCount and onCollectFinished. Values come from
 * process-wide CrashGlobals state plus the tracker and battery reader passed in.
 */
package app.crash.collect;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.ralnevan.insight.AttachUserData;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICommonParams;
import com.ralnevan.insight.CrashGlobals;
import com.bytedance.apm.common.utility.ToolUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.autotest.CrashData;
import app.file.ContextUtils;
import app.file.FdUtils;
import app.file.ProcessUtils;
import app.file.ThrowableUtils;

import org.json.JSONObject;

public abstract class ReportCollector {
    public ICommonParams commonParams;
    public Context context;
    public ActivityLifecycleTracker headerInfo;
    public BatteryLevelReader batteryInfo;
    public CrashType crashType;

    public ReportCollector(CrashType crashType, Context context, ActivityLifecycleTracker tracker, BatteryLevelReader batteryInfo) {
        this.crashType = crashType;
        this.context = context;
        this.headerInfo = tracker;
        this.batteryInfo = batteryInfo;
        // The base params are read once here, so every later stage uses this same object for
        // plugin and patch info.
        commonParams = CrashGlobals.commonParams().getBaseParams();
    }

    /**
     * <p>
     * 执行采集动作
     *
     * @param crashData crashData
     */
    public CrashData collect(@Nullable CrashData crashData, @Nullable ReportListener listener,
                                  boolean needComposite) {
        if (crashData == null) {
            crashData = new CrashData();
        }
        CrashData lastRet = crashData;
        // getStageCount is re-read on each pass; indices above 5 reach the default branch of
        // collectStage and add nothing.
        for (int i = 0; i < getStageCount(); i++) {
            SystemClock.uptimeMillis();
            if (listener != null) {
                try {
                    // The listener may return a different object, which then replaces the data for
                    // this stage; a null return is tolerated because collectStage creates a fresh
                    // CrashData.
                    lastRet = listener.onStage(i, lastRet);
                } catch (Throwable e) {
                    listener.onError(e);
                }
            }
            try {
                lastRet = collectStage(i, lastRet);
            } catch (final Throwable e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

            if (listener != null) {
                try {
                    lastRet = listener.onStageDone(i, lastRet, i == getStageCount() - 1);
                } catch (Throwable e) {
                    listener.onError(e);
                }
                // Composite mode only acts when a listener is present. With six stages, the object
                // left after stage 0 becomes the result, and stages 1 to 5 each start from an
                // empty CrashData whose JSON is merged into it.
                if (needComposite) {
                    if (i != 0) {
                        crashData.merge(lastRet.getJson());
                    } else {
                        crashData = lastRet;
                    }
                    // A fresh object keeps the next stage from merging fields that this stage
                    // already contributed.
                    lastRet = new CrashData();
                }
            }
        }
        // Without composite mode, the result is the object the last stage returned, which may be
        // one a listener supplied.
        if (!needComposite) {
            crashData = lastRet;
        }
        // The hook's return value, not crashData itself, is what the caller receives.
        CrashData ret = onCollectFinished(crashData);
        return ret;
    }

    public CrashData collectStage(int index, CrashData current) {
        // Guards against a listener that returned null before this stage.
        if (current == null) {
            current = new CrashData();
        }
        switch (index) {
            case 0:
                collectBasicInfo(current);
                break;
            case 1:
                collectProcessInfo(current);
                collectCustomData(current);
                break;
            case 2:
                collectBatteryInfo(current);
                break;
            case 3:
                // Stage 3 deliberately adds nothing by default; a subclass overriding collectStage
                // can fill it.
                break;
            case 4:
                collectCustomIfEnabled(current);
                break;
            case 5:
                addAppInfo(current);
                break;
            default:
                break;
        }
        return current;
    }

    /**
     * 采集阶段数量
     *
     * @return 默认为 6
     */
    public int getStageCount() {
        // Matches the six cases, 0 to 5, handled in collectStage.
        return 6;
    }

    /**
     * Callbacks run around each stage: onStage before it, onStageDone after it with isLast true
     * only for the final index. Both return the data to carry forward, and onError receives
     * exceptions caught from stages and callbacks.
     */
    public interface ReportListener {

        CrashData onStage(int stage, CrashData crashData);

        CrashData onStageDone(int stage, CrashData crashData, boolean isLast);

        void onError(Throwable e);
    }

    public CrashData collectBasicInfo(CrashData data) {

        data.putBasicInfo(CrashGlobals.initTime(), CrashGlobals.initUptime());
        if (CrashGlobals.multiProcess()) {
            data.put("is_mp", 1);
        }


        // If plugin info cannot be read, the report still records why: a one-entry map whose key
        // holds the stack trace and whose value is 0.
        try {
            data.setPluginInfo(commonParams.getPluginInfo());
        } catch (Throwable throwable) {
            try {
                Map<String, Integer> map = new HashMap<>();
                map.put("代码中发生了错误导致数据获取失败:\n" + ThrowableUtils.getStackTrace(throwable), 0);
                data.setPluginInfo(map);
            } catch (Throwable ignore) {

            }
        }
        data.putGlobalInfo(CrashGlobals.globalInfo());
        // Uses the global context rather than the context field passed to the constructor.
        data.put("process_name", ProcessUtils.getProcessName(CrashGlobals.context()));
        return data;
    }

    public CrashData addAppInfo(CrashData crashData) {

        if (shouldAddAppInfo())
            crashData.setAppInfo(ContextUtils.getAppInfo(context));
        return crashData;
    }


    public CrashData collectProcessInfo(CrashData data) {
        // remote_process is written only for non-main processes; in the main process the key is
        // absent rather than 0.
        if (!ProcessUtils.isMainProcess(CrashGlobals.context()))
            data.put("remote_process", 1);

        data.put("pid", android.os.Process.myPid());

        data.putProcessInfo(CrashGlobals.processInfo());
        // Lifecycle info needs both the hook to allow it and a tracker to have been supplied.
        if (shouldAddHeaderInfo()) {
            if (headerInfo != null) {
                data.setLifecycleInfo(headerInfo);
            }
        }
        try {
            data.setPatchInfo(commonParams.getPatchInfo());
        } catch (Throwable throwable) {
            try {
                // Like the plugin fallback, a failed read is stored as a one-item list holding the
                // stack trace.
                data.setPatchInfo(Arrays.asList("代码中发生了错误导致数据获取失败:\n" + ThrowableUtils.getStackTrace(throwable)));
            } catch (Throwable ignore) {

            }
        }

        String business = CrashGlobals.business();
        if (business != null) {
            data.put("business", business);
        }

        // Stored as the inverse of isForeground, so true means the app was not in the foreground.
        data.put("is_background", !ProcessUtils.isForeground(context));

        return data;
    }


    public boolean shouldAddHeaderInfo() {
        return true;
    }

    public boolean shouldAddAppInfo() {
        return true;
    }

    public CrashData collectBatteryInfo(CrashData data) {
        // Falls back to 0 without a reader, so the battery key is always present.
        data.put("battery", batteryInfo == null ? 0 : batteryInfo.getBatteryLevel());

        data.putRegistryInfo(CrashGlobals.userDataRegistry().getTags());

        // Written as the string "1" or "0", not as a boolean.
        data.putString("is_harmony_os", ToolUtils.isHarmonyOs() ? "1" : "0");

        return data;
    }


    public boolean shouldAddCustomData() {
        // Defaults to false, so stage 4 adds nothing unless a subclass overrides both this and
        // addCustomData.
        return false;
    }

    public void collectExtra(CrashData data) {
    }

    public void addCustomData(CrashData data) {
    }

    public CrashData collectCustomIfEnabled(CrashData data) {
        if (shouldAddCustomData()) {
            addCustomData(data);
        }
        return data;
    }

    /**
     * Runs once after all stages; override to post-process or replace the finished report.
     */
    public CrashData onCollectFinished(CrashData data) {


        return data;
    }

    /**
     * Merges every registered provider's data into "custom", and long-form providers into
     * "custom_long", recording each provider's time cost; a provider that throws leaves an error
     * entry instead of stopping the others.
     */
    public final void collectCustomData(CrashData data) {
        List<AttachUserData> userData = CrashGlobals.userDataRegistry().getUserData(crashType);
        Map<String, Long> extra = new HashMap<String, Long>();
        long cost;
        // Reuses an existing custom object so data put there earlier is kept and merged into.
        JSONObject custom = data.getJson().optJSONObject("custom");
        if (custom == null) {
            custom = new JSONObject();
            data.put("custom", custom);
        }
        if (userData != null) {
            for (int i = 0; i < userData.size(); i++) {
                JSONObject tmp = null;
                try {
                    AttachUserData tmpData = userData.get(i);
                    cost = SystemClock.uptimeMillis();
                    tmp = tmpData.getUserData(crashType);
                    CrashData.mergeInto(custom, tmp);
                    // The suffix is the current map size, so keys stay unique even when one class
                    // is registered twice: the first successful provider gets _0, the next _1. A
                    // provider that throws adds no timing and takes no number.
                    extra.put("custom_cost_" + tmpData.getClass().getName() + "_" + extra.size(),
                            SystemClock.uptimeMillis() - cost);
                } catch (Throwable e) {
                    CrashData.putError(custom, e);
                }
            }
        }
        // The open descriptor count is skipped for EXIT reports.
        if (crashType != CrashType.EXIT) {
            try {
                custom.put("fd_count", FdUtils.getFdCount());
            } catch (Throwable e1) {
            }
        }

        userData = CrashGlobals.userDataRegistry().getLongUserData(crashType);
        if (userData != null) {
            // custom_long is created only when long providers are registered.
            JSONObject customLong = data.getJson().optJSONObject("custom_long");
            if (customLong == null) {
                customLong = new JSONObject();
                data.put("custom_long", customLong);
            }
            for (int i = 0; i < userData.size(); i++) {
                JSONObject tmp = null;
                try {
                    AttachUserData tmpData = userData.get(i);
                    cost = SystemClock.uptimeMillis();
                    tmp = tmpData.getUserData(crashType);
                    CrashData.mergeInto(customLong, tmp);
                    // Numbering continues from the first loop because both loops share the extra
                    // map.
                    extra.put("custom_cost_" + tmpData.getClass().getName() + "_" +
                            extra.size(), SystemClock.uptimeMillis() - cost);
                } catch (Throwable e) {
                    CrashData.putError(customLong, e);
                }
            }
        }

        // Timings for both loops go into custom, including those of long-data providers.
        for (Map.Entry<String, Long> extraEntry : extra.entrySet()) {
            try {
                custom.put(extraEntry.getKey(), extraEntry.getValue());
            } catch (Throwable e) {
            }
        }

    }

}
