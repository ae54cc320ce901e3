/*
 * Reads and updates per-aid crash-reporting settings and answers feature questions for the crash
 * SDK. updateConfig takes a JSONArray of single-key objects mapping an aid to its settings, hands
 * each to AidSettings, then caches the entry for the current aid through CollectionsJvm. Lookups
 * for the current aid go through getSettingsJson and getIntOrDefault, which walk nested keys under
 * that aid's settings; per-aid checks first test AidSettings.hasAid and then ask AidSettings for
 * the specific flag. Some getters return fixed values regardless of what AidSettings returns.
 */
package app.crash;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashGlobals;
import com.ralnevan.insight.upload.OooO00o_2;
import com.ralnevan.insight.upload.o000oOoO_2;

import app.autotest.AidResolver;
import app.util7.JsonUtils;
import app.log6.Logger;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * apm-insight的配置类和配置管理类
 */
public class ApmConfig {

    public static ConcurrentLinkedQueue<Object> pendingEvents = new ConcurrentLinkedQueue<>();

    /**
     * 获取当前 aid 对应的配置信息
     */
    @Nullable
    public static JSONObject getSettingsJson() {
        // Settings for the aid in CrashGlobals.commonParams; may be null if that aid has none.
        return AidSettings.getSettingsByAid(CrashGlobals.commonParams().getAid());
    }

    public static int getIntSetting(String... keys) {
        // A missing path yields -1, so the is...Enabled checks below are true only when the
        // setting is exactly 1.
        return getIntOrDefault(-1, keys);
    }

    public static boolean isSettingsReady() {
        return CrashManager.isInitialized();
    }

    public static boolean isLooperMonitorDisabled() {
        // Each of these flags sits at custom_event_settings > npth_simple_setting > <flag> in the
        // current aid's settings.
        return getIntSetting("custom_event_settings", "npth_simple_setting", "disable_looper_monitor") == 1;
    }

    public static boolean isAnrTracesTxtEnabled() {
        return getIntSetting("custom_event_settings", "npth_simple_setting", "anr_with_traces_txt") == 1;
    }

    public static boolean isForceApmCrashEnabled() {
        return getIntSetting("custom_event_settings", "npth_simple_setting", "force_apm_crash") == 1;
    }

    public static boolean isKilledAnrEnabled() {
        return getIntSetting("custom_event_settings", "npth_simple_setting", "enable_killed_anr") == 1;
    }

    public static boolean isAnrAllProcessTraceEnabled() {
        return getIntSetting("custom_event_settings", "npth_simple_setting", "enable_anr_all_process_trace") == 1;
    }

    public static boolean isNativeAllThreadStackEnabled() {
        return getIntSetting("custom_event_settings", "npth_simple_setting", "enable_all_thread_stack_native") == 1;
    }

    @Nullable
    public static JSONArray getCustomEventSettings() {
        // Same nested path as the flags, but read as an array; null when the path or settings are
        // missing.
        return JsonUtils.getArray(getSettingsJson(), "custom_event_settings",
                "npth_simple_setting", "max_utm_thread_ignore");
    }

    @Nullable
    public static String getNpthModule(@Nullable JSONObject settings) {
        if (settings == null) {
            return null;
        } else {
            JSONObject modules = settings.optJSONObject("exception_modules");
            // Returns null when there are no settings or no exception_modules object, otherwise
            // the npth field as a string (optString gives an empty string when it is absent).
            return modules != null ? modules.optString("npth") : null;
        }
    }

    public static boolean isDataCollectionEnabled() {
        return AidSettings.isCustomFileSamplingAllowed();
    }

    /**
     * A null array changes nothing. When fromNet is true, o000oOoO_2 is called before the loop,
     * once per aid inside it, and once at the end with the whole array.
     */
    public static void updateConfig(JSONArray jsonArray, boolean fromNet) {
        if (jsonArray == null) {
            return;
        }
        Logger.debug("apmconfig", "fromnet " + fromNet + " : " + jsonArray);

        if (fromNet) {
            o000oOoO_2.OooOO0O();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jStrAidSettingsKV = jsonArray.optJSONObject(i);
                // Only the first key of each element is used as the aid; a null element or an
                // empty object throws here and is skipped by the catch, so one bad entry does not
                // stop the rest.
                String key = jStrAidSettingsKV.keys().next();
                JSONObject settings = jStrAidSettingsKV.optJSONObject(key);

                Logger.info("update config " + key + " : " + settings);
                AidSettings.update(key, settings);
                if (fromNet) {
                    o000oOoO_2.OooO0OO(key);
                }
            } catch (Throwable ignored) {}
        }

        // Runs after every aid has been updated; if the current aid is absent, null is passed to
        // cacheSettings.
        JSONObject settings = findConfigEntry(jsonArray, String.valueOf(CrashGlobals.commonParams().getAid()));
        CollectionsJvm.cacheSettings(settings);

        if (fromNet) {
            o000oOoO_2.OooO0Oo(false, jsonArray);
        }
    }

    /**
     * 找到一个以Aid为key的配置信息
     */
    @Nullable
    public static JSONObject findConfigEntry(JSONArray jStrAidSettingsKVArray, String aid) {
        // Returns the first element that has an object under aid; non-object elements are passed
        // over.
        if (jStrAidSettingsKVArray == null || jStrAidSettingsKVArray.length() == 0) {
            return null;
        }

        for (int i = 0; i < jStrAidSettingsKVArray.length(); i++) {
            JSONObject jStrAidSettingsKV = jStrAidSettingsKVArray.optJSONObject(i);
            JSONObject settings = jStrAidSettingsKV != null ? jStrAidSettingsKV.optJSONObject(aid) : null;
            if (settings != null)
                return settings;
        }
        return null;
    }

    public static int getIntervalForTag(String aid) {
        if (!AidSettings.hasAid(aid)) {
            // Aids with no settings get 300 instead of the value from AidSettings.
            return 5 * 60;
        }
        return AidSettings.getAlogCrashBeforeTime(aid);
    }

    /**
     * 判断对象对应的 aid 是否存在配置
     * @param objectEntity 自定义结构对象
     * @return 存在配置返回true, 否则返回false
     */
    public static boolean isObjectEnabled(Object objectEntity) {
        // Null when AidResolver finds no aid for the object, which counts as not enabled.
        String aid = AidResolver.resolveAid(objectEntity);
        if (aid != null) {
            return AidSettings.hasAid(aid);
        }
        return false;
    }

    /**
     * 判断对象对应 aid 配置中的某个模块是否开启
     * @param jEntity 自定义结构对象
     * @param moduleKey 模块标识
     * @return 模块开启且状态允许时返回true, 否则返回false
     */
    public static boolean isObjectSettingEnabled(Object jEntity, String moduleKey) {
        String aid = AidResolver.resolveAid(jEntity);
        if (aid != null) {
            AidSettings entity = AidSettings.forAid(aid);
            if (entity == null) {
                return false;
            }
            // Both the module switch in the aid's settings and the aid's status must pass.
            return entity.isErrorModuleEnabled(moduleKey) && AidSettings.isStatusOkOrMissing(aid);
        }
        return false;
    }

    /**
     * 返回值固定为 1 小时
     */
    public static long getTimeoutMillis(String aid) {
        if (!AidSettings.hasAid(aid)) {
            // The result of this call is discarded; the method returns 3,600,000 ms for every aid.
            AidSettings.getSettingsInterval(aid);
        }
        return 60 * 60 * 1000L;
    }

    /**
     * 返回值固定为 100
     */
    public static int getLimitForObject(Object jEntity) {
        try {
            String aid = AidResolver.resolveAid(jEntity);
            // Errors from resolving or looking up the aid are swallowed; 100 is returned in every
            // case.
            if (!AidSettings.hasAid(aid)) {
                AidSettings.getErrorAllLimit(aid);
            }
        } catch (Throwable ignored) {}

        return 100;
    }

    // 返回值固定为 2
    public static int getObjectPriority(Object jEntity) {
        try {
            String aid = AidResolver.resolveAid(jEntity);
            if (!AidSettings.hasAid(aid)) {
                AidSettings.getStackLimit(aid);
            }
        } catch (Throwable ignored) {}

        return 2;
    }

    public static boolean isLogUploadEnabled() {
        return AidSettings.isProtectorAllowed();
    }

    public static boolean isUploadCrashEnabled() {
        return getIntSetting("custom_event_settings", "npth_simple_setting", "upload_crash_crash") == 1;
    }

    public static boolean isFlagEnabled(String aid) {
        if (!AidSettings.hasAid(aid)) {
            return false;
        } else {
            return AidSettings.isAlogUploadAllowed(aid);
        }
    }

    public static boolean isEnabledByKey(String aid) {
        if (!AidSettings.hasAid(aid)) {
            return false;
        } else {
            return AidSettings.isTaltalorAlogAllowed(aid);
        }
    }

    public static boolean isTagEnabled(String aid) {
        if (!AidSettings.hasAid(aid)) {
            // Called only for aids without settings; the result still comes from
            // AidSettings.isCrashModuleOn.
            OooO00o_2.OooO0O0();
        }

        return AidSettings.isCrashModuleOn(aid);
    }

    public static boolean isFeatureEnabled(String aid) {
        if (!AidSettings.hasAid(aid)) {
            return false;
        } else {
            return AidSettings.isCrashOptimizerAllowed(aid);
        }
    }

    @Nullable
    public static JSONArray getSettingsArray() {
        return AidSettings.getProtectorMetas();
    }

    public static boolean isServiceEnabled(String aid) {
        if (!AidSettings.hasAid(aid)) {
            OooO00o_2.OooO0O0();
        }

        return AidSettings.isCrashSwitchOn(aid);
    }

    public static int getSettingsVersion() {
        return AidSettings.getMaxPortraitCountPerProc();
    }

    public static boolean isModuleEnabled(String aid) {
        if (!AidSettings.hasAid(aid)) {
            OooO00o_2.OooO0O0();
        }

        return AidSettings.isCrashReportable(aid);
    }

    public static boolean isReportingEnabled() {
        return AidSettings.isExitEnabledForCurrentAid();
    }

    public static int getIntOrDefault(int defaultValue, String... keys) {
        // If there are no settings for the current aid, JsonUtils.getInt is given null and returns
        // defaultValue.
        JSONObject jsonObject = getSettingsJson();
        return JsonUtils.getInt(jsonObject, defaultValue, keys);
    }

}
