/*
 * Keeps one settings record per aid in a static map and answers feature gates from its JSON. The
 * constructor or update installs a record and stores its JSON. The static helpers find the record
 * either by the aid passed in or by the aid that AidResolver.resolveAid returns for
 * HostAppInfo.getAid(). When the record is missing or the lookup throws, they return a fixed
 * default. Most gates need a module flag equal to 1 and also isStatusOk, so a nonzero top-level
 * status turns all of those gates off at once while the numeric limits stay readable.
 */
package app.crash;

import androidx.annotation.Nullable;

import java.util.HashMap;

import app.autotest.AidResolver;

import com.ralnevan.insight.HostAppInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util7.JsonUtils;
import app.log6.Logger;
public class AidSettings {

    /**
     * Latest JSON passed to updateSettings. Null means no settings, which most getters treat as
     * off or as their own default.
     */
    public JSONObject settings;
    public JSONObject fallbackSettings;
    /**
     * Cached from error_module in updateSettings; true only when both switcher and
     * err_sampling_rate read as 1.
     */
    public boolean errorModuleEnabled;
    public String aid;
    /**
     * Registry of the records built by the constructor, keyed by aid. A later record for the same
     * aid replaces the earlier one in the map.
     */
    public static HashMap<String, AidSettings> settingsByAid;

    static {
        AidSettings.settingsByAid = new HashMap<String, AidSettings>();
    }

    public AidSettings(JSONObject module, String aid) {
        this.settings = null;
        this.fallbackSettings = null;
        this.errorModuleEnabled = false;
        this.aid = aid;
        // The JSON and error flag are set before the record is put into the map, so a registered
        // record already carries its settings.
        this.updateSettings(module);
        AidSettings.settingsByAid.put(this.aid, this);
        Logger.log("after update aid " + aid);
    }

    public static AidSettings forAid(String aid) {
        return AidSettings.settingsByAid.get(aid);
    }

    /**
     * Refreshes the registered record in place, or builds a new one, which registers itself
     * through the constructor.
     */
    public static void update(String aid, JSONObject module) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        if (setting != null) {
            setting.updateSettings(module);
        }
        else {
            new AidSettings(module, aid);
        }
    }

    public static boolean hasAid(String aid) {
        return AidSettings.settingsByAid.get(aid) != null;
    }

    @Nullable
    public static JSONObject getSettingsByAid(String aid) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        return (setting != null) ? setting.getSettings() : null;
    }

    /**
     * Returns milliseconds. The default 3600000 is one hour. The over_all/get_settings_interval
     * value is read as a string of seconds, parsed with Long.decode and scaled by 1000, so "600"
     * gives 600000. Any failure to read or parse keeps the default. Long.decode also accepts hex,
     * so "0x3C" means 60 s, and it reads a leading zero as octal.
     */
    public static long getSettingsInterval(String aid) {
        long n = 3600000L;
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        if (setting != null) {
            try {
                n = Long.decode(JsonUtils.getString(setting.getSettings(), "over_all", "get_settings_interval")) * 1000L;
            }
            catch (Throwable t) {}
        }
        return n;
    }

    /**
     * isCrashReportable, isCrashSwitchOn and isCrashModuleOn all test crash_module/switcher plus
     * status through their instance methods, so they agree for the same aid. An unknown aid gives
     * false.
     */
    public static boolean isCrashReportable(String aid) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        return setting != null && setting.isCrashModuleEnabled() && setting.isStatusOk();
    }

    public static boolean isCrashSwitchOn(String aid) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        return setting != null && setting.isCrashSwitchEnabled() && setting.isStatusOk();
    }

    public static boolean isCrashModuleOn(String aid) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        return setting != null && setting.isCrashMonitorEnabled() && setting.isStatusOk();
    }

    /**
     * Seconds of log kept before a crash. It is 300 when the aid is unknown, the record has no
     * JSON, or the key is absent.
     */
    public static int getAlogCrashBeforeTime(String aid) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        return (setting == null) ? 300 : setting.getAlogCrashBeforeSeconds();
    }

    /**
     * Needs crash_module/upload_alog and crash_module/switcher both at 1, and status ok.
     */
    public static boolean isAlogUploadAllowed(String aid) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        return setting != null && setting.isAlogUploadSwitchOn() && setting.isCrashModuleEnabled() && setting.isStatusOk();
    }

    /**
     * Unlike the gates, an unknown aid counts as ok here.
     */
    public static boolean isStatusOkOrMissing(String aid) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        return setting == null || setting.isStatusOk();
    }

    public static boolean isTaltalorAlogAllowed(String aid) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        return setting != null && setting.isTaltalorAlogRateOn() && setting.isStatusOk();
    }

    /**
     * For an unknown aid, get returns null and the call throws, which the catch turns into 100. A
     * record without JSON or without all_limit also gives 100.
     */
    public static int getErrorAllLimit(String aid) {
        try {
            return AidSettings.settingsByAid.get(aid).getErrorAllLimitValue();
        }
        catch (Throwable t) {
            return 100;
        }
    }

    public static boolean isCrashOptimizerAllowed(String aid) {
        final AidSettings setting = AidSettings.settingsByAid.get(aid);
        return setting != null && setting.isCrashOptimizerOn() && setting.isStatusOk();
    }

    /**
     * Takes no aid and looks up the one resolved from the host's aid. Any exception while
     * resolving or reading counts as disabled.
     */
    public static boolean isExitEnabledForCurrentAid() {
        try {
            final AidSettings setting = AidSettings.settingsByAid.get(AidResolver.resolveAid(HostAppInfo.getAid()));
            if (setting != null && setting.isExitEnabled()) {
                return setting.isStatusOk();
            }
        }
        catch (Throwable t) {}
        return false;
    }

    /**
     * The fallbacks differ by case. An unknown aid throws and yields 2 from the catch, while a
     * record with no JSON or no error_module/stack_limit yields 5.
     */
    public static int getStackLimit(String aid) {
        try {
            return AidSettings.settingsByAid.get(aid).getStackLimitValue();
        }
        catch (Throwable t) {
            return 2;
        }
    }

    /**
     * Needs custom_file_sampling_rate and the crash switcher both at 1, as well as status ok.
     */
    public static boolean isCustomFileSamplingAllowed() {
        try {
            final AidSettings setting = AidSettings.settingsByAid.get(AidResolver.resolveAid(HostAppInfo.getAid()));
            if (setting != null && setting.isCustomFileSamplingOn() && setting.isCrashModuleEnabled()) {
                return setting.isStatusOk();
            }
        }
        catch (Throwable t) {}
        return false;
    }

    /**
     * Null when the current aid has no record (through the catch) or its record has no JSON.
     */
    public static JSONArray getProtectorMetas() {
        try {
            return AidSettings.settingsByAid.get(AidResolver.resolveAid(HostAppInfo.getAid())).getProtectorMetaArray();
        }
        catch (Throwable t) {
            return null;
        }
    }

    /**
     * Gives 0 when there is no record or no JSON, but 5 when the record exists and
     * max_portrait_count_per_proc is absent.
     */
    public static int getMaxPortraitCountPerProc() {
        try {
            return AidSettings.settingsByAid.get(AidResolver.resolveAid(HostAppInfo.getAid())).getPortraitCountLimit();
        }
        catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Unlike the other current-aid gates, this one does not check isStatusOk.
     */
    public static boolean isProtectorAllowed() {
        try {
            return AidSettings.settingsByAid.get(AidResolver.resolveAid(HostAppInfo.getAid())).isProtectorSwitchOn();
        }
        catch (Throwable t) {
            return false;
        }
    }

    @Nullable
    public JSONObject getSettings() {
        return this.settings;
    }

    /**
     * Replaces the JSON but refreshes errorModuleEnabled only when error_module is present, so
     * JSON without that object keeps the previous flag. Null JSON returns early, and
     * isErrorModuleEnabled then reports false.
     */
    public final void updateSettings(JSONObject settings) {
        this.settings = settings;
        if (this.settings == null) {
            return;
        }
        JSONObject optJSONObject = settings.optJSONObject("error_module");
        if (optJSONObject != null) {
            // optInt gives 0 for a missing key and truncates numbers, so a rate of 0.5 reads as 0
            // and leaves the module off.
            final int optInt = optJSONObject.optInt("switcher");
            final int optInt2 = optJSONObject.optInt("err_sampling_rate");
            this.errorModuleEnabled = (optInt == 1 && optInt2 == 1);
        }
    }

    public boolean isErrorModuleEnabled(String s) {
        if (this.settings == null) {
            return false;
        }
        return this.errorModuleEnabled;
    }

    public boolean isCrashModuleEnabled() {
        return this.settings != null && 1 == JsonUtils.getInt(this.settings, 0, "crash_module", "switcher");
    }

    /**
     * Reads the same crash_module/switcher key as isCrashModuleEnabled and isCrashMonitorEnabled.
     */
    public boolean isCrashSwitchEnabled() {
        return this.settings != null && 1 == JsonUtils.getInt(this.settings, 0, "crash_module", "switcher");
    }

    public boolean isCrashMonitorEnabled() {
        return this.settings != null && 1 == JsonUtils.getInt(this.settings, 0, "crash_module", "switcher");
    }

    public boolean isAlogUploadSwitchOn() {
        return this.settings != null && 1 == JsonUtils.getInt(this.settings, 0, "crash_module", "upload_alog");
    }

    public boolean isTaltalorAlogRateOn() {
        return this.settings != null && 1 == JsonUtils.getInt(this.settings, 0, "crash_module", "taltalor_alog_rate");
    }

    /**
     * JSON without crash_optimizer_module turns the optimizer on by default. Once the module is
     * present, its switcher must be 1.
     */
    public boolean isCrashOptimizerOn() {
        try {
            if (this.settings == null) {
                return false;
            }
            if (!this.settings.has("crash_optimizer_module")) {
                return true;
            }
            return 1 == JsonUtils.getInt(this.settings, 0, "crash_optimizer_module", "switcher");
        }
        catch (Throwable t) {
            return false;
        }
    }

    /**
     * True when there is no JSON or when status is absent or 0, since optInt gives 0 for a missing
     * key. Any other value, such as 1, fails every gate that checks it.
     */
    public boolean isStatusOk() {
        try {
            return this.settings == null || this.settings.optInt("status") == 0;
        }
        catch (Throwable t) {
            return true;
        }
    }

    public boolean isCustomFileSamplingOn() {
        return this.settings != null && 1 == JsonUtils.getInt(this.settings, 0, "crash_module", "custom_file_sampling_rate");
    }

    /**
     * Needs both exit_module/switcher and exit_module/exit_sampling_rate at 1.
     */
    public boolean isExitEnabled() {
        return this.settings != null && 1 == JsonUtils.getInt(this.settings, 0, "exit_module", "switcher") && 1 == JsonUtils.getInt(this.settings, 0, "exit_module", "exit_sampling_rate");
    }

    public int getAlogCrashBeforeSeconds() {
        if (this.settings == null) {
            return 300;
        }
        return JsonUtils.getInt(this.settings, 300, "crash_module", "alog_crash_before_time");
    }

    /**
     * Null when there is no JSON; otherwise whatever JsonUtils returns for protector_module/metas.
     */
    public JSONArray getProtectorMetaArray() {
        if (this.settings == null) {
            return null;
        }
        return JsonUtils.getJSONArray(this.settings, "protector_module", "metas");
    }

    public int getPortraitCountLimit() {
        if (this.settings == null) {
            return 0;
        }
        return JsonUtils.getInt(this.settings, 5, "protector_module", "max_portrait_count_per_proc");
    }

    public boolean isProtectorSwitchOn() {
        return this.settings != null && 1 == JsonUtils.getInt(this.settings, 0, "protector_module", "switcher");
    }

    public int getErrorAllLimitValue() {
        if (this.settings == null) {
            return 100;
        }
        return JsonUtils.getInt(this.settings, 100, "error_module", "all_limit");
    }

    public int getStackLimitValue() {
        if (this.settings == null) {
            return 5;
        }
        return JsonUtils.getInt(this.settings, 5, "error_module", "stack_limit");
    }
}
