/*
 * Assembles the common report parameters from one or two ICommonParams sources and the app's
 * package data. collectParams merges the parent's base parameters with this builder's own. It then
 * fills version fields from PackageInfo when the merged map lacks them, and otherwise records a
 * manifest version that differs from BuildConfig. buildParams guarantees an aid on top of that.
 * Failures are absorbed throughout, and each getter returns a fixed fallback instead of throwing.
 */
package app.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.BaseBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.ICommonParams;
import lib.common.base.android.utils.PackageUtils;
import java.util.HashMap;
import java.util.Map;

import app.file.ProcessUtils;
import app.file.ThrowableUtils;

public class CommonParamsBuilder {

    public Context context;
    public ICommonParams baseParams;
    /**
     * Taken from the parent builder's baseParams, not from its merged result, so only one level of
     * parent contributes.
     */
    public ICommonParams extraParams;

    public CommonParamsBuilder(@NonNull Context context, @NonNull ICommonParams baseParams) {
        this(context, baseParams, null);
    }

    public CommonParamsBuilder(@NonNull Context context, @NonNull ICommonParams baseParams, CommonParamsBuilder parent) {
        this.context = context;
        this.baseParams = baseParams;
        this.extraParams = ((parent == null) ? null : parent.baseParams);
    }

    @Nullable
    public static String getStringValue(Map<String, Object> params, String key) {
        final Object value = (params != null) ? params.get(key) : null;
        return (value != null) ? String.valueOf(value) : null;
    }

    /**
     * True when the map is null or empty, has neither app_version nor version_name, or lacks
     * version_code or update_version_code. For example, {app_version, version_code} still lacks
     * update_version_code, so it returns true.
     */
    public static boolean needsVersionInfo(Map<String, Object> params) {
        return params == null || params.isEmpty()
                || (!params.containsKey("app_version") && !params.containsKey("version_name"))
                || !params.containsKey("version_code")
                || !params.containsKey("update_version_code");
    }

    public Map<String, Object> buildParams() {
        final Map<String, Object> params = collectParams();
        // Fills aid with 4444 only when it is absent or null; an existing value is kept.
        if (getStringValue(params, "aid") == null) {
            params.put("aid", 4444);
        }
        return params;
    }

    @NonNull
    public Map<String, Object> collectParams() {
        Map<String, Object> params = null;
        Throwable err = null;

        // Parent values go in first, and this builder's own values overwrite any shared keys.
        try {
            if (this.extraParams != null) {
                params = (Map<String, Object>) this.extraParams.getCommonParams();
            } else {
                params = new HashMap<String, Object>();
            }
            params.putAll(this.baseParams.getCommonParams());
        } catch (Throwable getErr) {
            err = getErr;
        }
        // Params stays null when the parent's getCommonParams throws or returns null (putAll then
        // throws), so a fresh map carries that error's trace. If only the base source throws, the
        // parent values are kept and no err_info is added.
        if (params == null) {
            params = new HashMap<String, Object>(4);
            if (err != null) {
                try {
                    params.put("err_info", ThrowableUtils.getStackTraceString(err));
                } catch (Throwable t) {
                }
            }
        }

        if (needsVersionInfo(params)) {
            try {
                final PackageInfo pi = PackageUtils.getPackageInfo(this.context, this.context.getPackageName());
                // version_name and version_code are overwritten from the package even when the
                // host supplied one of them.
                params.put("version_name", pi.versionName);
                params.put("version_code", pi.versionCode);
                if (params.get("update_version_code") == null) {
                    // update_version_code prefers the manifest meta-data UPDATE_VERSION_CODE and
                    // otherwise copies version_code, so versionCode 120 with no meta-data gives
                    // 120.
                    final BaseBundle metaData = pi.applicationInfo.metaData;
                    Object uc = (metaData != null) ? metaData.get("UPDATE_VERSION_CODE") : null;
                    if (uc == null) {
                        uc = params.get("version_code");
                    }
                    params.put("update_version_code", uc);
                }
            } catch (Throwable ignored) {
                // If the package lookup fails, ProcessUtils supplies the two version values
                // instead.
                params.put("version_name", ProcessUtils.getVersionName(this.context));
                params.put("version_code", ProcessUtils.getVersionCode(this.context));
                if (params.get("update_version_code") == null) {
                    params.put("update_version_code", params.get("version_code"));
                }
            }
            // Returning here skips the manifest check below, which runs only when the host already
            // supplied full version info.
            return params;
        }
        // record the manifest version when it differs from the BuildConfig version
        try {
            final String manifestVersion = PackageUtils.getVersionName(this.context);
            final String BUILD_CONFIG = this.context.getPackageName() + ".BuildConfig";
            // Reads the static VERSION_NAME of <package>.BuildConfig by reflection. A missing
            // class or field lands in the catch and nothing is recorded.
            final String buildVersion = (String) Class.forName(BUILD_CONFIG)
                    .getDeclaredField("VERSION_NAME").get(null);
            if (manifestVersion != null && !manifestVersion.equals(buildVersion)) {
                params.put("manifest_version", manifestVersion);
            }
        } catch (Throwable t) {
        }
        return params;
    }

    public String getDeviceId() {
        try {
            return this.baseParams.getDeviceId();
        } catch (Throwable t) {
            return "";
        }
    }

    @NonNull
    public ICommonParams getBaseParams() {
        return this.baseParams;
    }

    public String getAid() {
        try {
            // String.valueOf turns a missing aid into "null"; "4444" is returned only when the
            // call throws.
            return String.valueOf(this.baseParams.getCommonParams().get("aid"));
        } catch (Throwable t) {
            return "4444";
        }
    }

    public long getUserId() {
        try {
            return this.baseParams.getUserId();
        } catch (Throwable t) {
            return 0L;
        }
    }
}
