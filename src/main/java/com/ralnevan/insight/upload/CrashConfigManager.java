/*
 * Keeps crash-reporting configuration on disk and decides when to ask for a new one. loadConfig
 * reads a JSON array from configFile and passes it to ApmConfig. saveConfig writes that array,
 * plus a properties file (configInvalid) holding configMap: per-module last-update times in
 * milliseconds. shouldUpdateConfig checks those times against the module list and per-aid
 * intervals. initConfig, checkConfigAsync and scheduleUpdateCheck call it, or a file-age test, and
 * call LogUtils2.requestConfigUpdate when the data is stale. All state is static. lastCheckTime
 * and the load flags are volatile, but configMap has no locking.
 */
package com.ralnevan.insight.upload;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmInsight2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.autotest.AidResolver;
import app.crash.AidSettings;
import app.crash.ApmConfig;
import app.crash.CrashManager;
import app.crash.WorkerThreads;
import app.file.DeviceUtils;
import app.file.FileUtils;
import app.file.Logger;

import org.json.JSONArray;

@SuppressWarnings("all")
public class CrashConfigManager {

    /**
     * Set at class load, so scheduleUpdateCheck does nothing during the first hour of the process.
     */
    public static volatile long lastCheckTime = System.currentTimeMillis();
    public static String exceptionModulesName = "exception_modules";
    public static String logTag = "npth";
    public static Map<String, String> configMap = null;
    public static volatile boolean configLoaded;
    public static volatile boolean configLoading;

    public static File invalidConfigFile;


    public static void initConfig() {
        loadConfig();
        if (shouldUpdateConfig(false)) {
            LogUtils2.requestConfigUpdate();
        }

    }


    public static long setLastCheckTime(long time) {
        return lastCheckTime = time;
    }

    ///刷新配置
    public static void scheduleUpdateCheck(final Object obj) {
        // Throttles to once per hour (3600000 ms). The time is only updated inside the posted
        // task, so calls made before that task runs may each post another task.
        if (System.currentTimeMillis() - lastCheckTime > 3600000L) {
            WorkerThreads.getThreadInstance().post(new Runnable() {
                @Override
                public void run() {
                    setLastCheckTime(System.currentTimeMillis());

                    try {
                        // getConfigFile returns the configInvalid file, and a missing file has
                        // lastModified 0, which forces a request. Example: file written at T with
                        // a one-hour timeout and checked at T+2h gives T+1h < T+2h, so an update
                        // is requested. Any error is swallowed.
                        if (getConfigFile().lastModified() + ApmConfig.getTimeoutMillis(AidResolver.getAid(obj)) < getLastCheckTime()) {
                            LogUtils2.requestConfigUpdate();
                        }

                    } catch (Throwable e) {

                    }
                }
            });
        }

    }




    /**
     * 标记一项配置文件的更新时间
     */
    public static void markUpdated(String module) {
        if (configMap == null) {
            configMap = new HashMap<>();
        }
        // The time is stored as a decimal string; shouldUpdateConfig later parses it back with
        // Long.decode.
        configMap.put(module, String.valueOf(System.currentTimeMillis()));
    }


    public static void saveConfig(boolean check, JSONArray jo) {
        try {
            // The JSON array and the properties file are written independently, so a failure
            // writing one does not stop the other.
            FileUtils.writeJsonArray(new File(DeviceUtils.getStorageDir(ApmInsight2.getContext()), "apminsight/configCrash/configFile"), jo, false);
        } catch (IOException e) {
        }
        try {
            FileUtils.writeProperties(getInvalidConfigFile(), configMap);
        } catch (Throwable e) {
        }
    }


    public static boolean shouldUpdateConfig(boolean checkTime) {
        File invalidFile = getInvalidConfigFile();

        try {
            Map<String, String> properties;
            // The first call loads the properties from disk. Later calls reuse the in-memory map,
            // and either result is cached in configMap.
            if (configMap == null) {
                properties = FileUtils.loadProperties(invalidFile);
            } else {
                properties = configMap;
            }

            configMap = properties;
            // A missing or unreadable properties file starts a fresh map and always asks for an
            // update.
            if (properties == null) {
                configMap = new HashMap<>();
                return true;
            } else if (properties.size() < AidResolver.getModuleCount()) {
                return true;
            } else {
                for (String key : AidResolver.getModuleNames()) {
                    if (!configMap.containsKey(key)) {
                        return true;
                    }
                }
                long now = System.currentTimeMillis();
                boolean shouldUpdate = false;
                // Only keys that AidSettings knows can trigger an update. Example: a stamp two
                // hours old against a one-hour interval sets shouldUpdate. A value that fails to
                // parse is logged and skipped.
                for (Map.Entry<String, String> stringStringEntry : configMap.entrySet()) {

                    try {
                        long time = Long.decode(stringStringEntry.getValue());
                        if (AidSettings.hasAid(stringStringEntry.getKey())) {
                            if (now - time > AidSettings.getSettingsInterval(stringStringEntry.getKey())) {
                                shouldUpdate = true;
                            }
                        }
                    } catch (Throwable e) {
                        Logger.error(e);
                    }
                }

                Logger.debug(shouldUpdate ? "config should be updated" : "config should not be updated");
                return shouldUpdate;
            }
        } catch (Throwable e) {
            Log.e("npth", "err", e);
            return true;
        }
    }


    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    public static boolean isConfigLoading() {
        return configLoading;
    }

    public static void loadConfig() {
        try {
            // Loads at most once successfully, and only once CrashManager is initialized. If the
            // file is missing, configLoaded stays false, so a later call tries again.
            if (!configLoaded && CrashManager.isInitialized()) {
                configLoading = true;
                File configFile = new File(DeviceUtils.getStorageDir(ApmInsight2.getContext()), "apminsight/configCrash/configFile");
                if (!configFile.exists()) {
                    return;
                }

                String content = FileUtils.readTextLines(configFile);
                JSONArray jo = new JSONArray(content);
                ApmConfig.updateConfig(jo, false);
                configLoaded = true;
            }
        } catch (Throwable e) {

        }

    }


    /**
     * 检查配置文件是否存在，是否有效
     */
    public static void checkConfigAsync() {
        // Does the same work as initConfig, but on a worker thread instead of the caller's.
        WorkerThreads.getThreadInstance().post(new Runnable() {
            @Override
            public void run() {
                loadConfig();
                if (shouldUpdateConfig(false)) {
                    LogUtils2.requestConfigUpdate();
                }
            }
        });
    }


    public static void clearConfigMap() {
        if (configMap != null) {
            configMap.clear();
        }

    }

    /**
     * Returns the configInvalid properties path, not the configFile that holds the JSON array.
     */
    public static File getConfigFile() {
        return CrashConfigManager.getInvalidConfigFile();
    }

    @NonNull
    public static File getInvalidConfigFile() {
        // The path is built on first use and cached, which needs ApmInsight2's context to be
        // available by then.
        if (invalidConfigFile == null) {
            invalidConfigFile = new File(DeviceUtils.getStorageDir(ApmInsight2.getContext()), "apminsight/configCrash/configInvalid");
        }
        return invalidConfigFile;
    }

    public static long getLastCheckTime() {
        return lastCheckTime;
    }


}
