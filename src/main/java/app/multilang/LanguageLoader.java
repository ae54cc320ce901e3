/*
 * Keeps per-type translation JSON files in the app cache folder "/dtf/lang/", named
 * DTF_<type>_<LANG>_<version>.json, and answers string lookups from them. Download methods fetch a
 * file on a background task, rename a file fetched under the "v000000" placeholder to the version
 * found inside it, and delete other cached versions of the same type and language.
 * loadTranslations then flattens each type's file into the shared static langMap under "<type>_"
 * keys, and switches every type to English if any type lacks the chosen language. getString and
 * its prefixed wrappers try configValues overrides first, then langMap, then Android string
 * resources. reset drops these caches, but only while no session is running.
 */
package app.multilang;

import app.SdkManager;
import app.state.SessionState;
import app.worker.TaskExecutor;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dtf.face.baseverify.R;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.log.RecordService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LanguageLoader {
    /**
     * Overrides filled by loadConfigValues, keyed GUIDE_, FACE_ or DOC_ plus the config key; while
     * null, getStringOrRes goes straight to getString.
     */
    public static Map<String, Object> configValues = null;
    /**
     * Language that loadTranslations actually loaded; forced to "en" when even the English
     * fallback is incomplete.
     */
    public static String currentLang = "en";
    public static String docPrefix = "DOC_";
    public static String facePrefix = "FACE_";
    /**
     * Type names from R.array.type_list, read once by getLangList; each type has its own file per
     * language.
     */
    public static List<String> languageList = null;
    /**
     * Flattened translations keyed "<type>_<key>"; null means not loaded, so the next getString
     * runs loadTranslations.
     */
    public static Map<String, Object> langMap = null;
    /**
     * Localized Resources for the SDK language, set on the first resource fallback in getString
     * unless useSdkResources was chosen instead.
     */
    public static Resources resources = null;
    /**
     * Set once in getString when the SDK language is null or equals the system-language key; then
     * ResourceUtils answers resource lookups.
     */
    public static boolean useSdkResources = false;
    public static String guidePrefix = "GUIDE_";

    /**
     * Returns the "version" value from the file's JSON after renaming, or "" if the key is
     * missing, the rename fails or the new path would leave the folder. Example:
     * DTF_<type>_EN_v000000.json holding "version":"v3" becomes DTF_<type>_EN_v3.json.
     */
    public static String renameFileByVersion(File file) {
        try {
            JSONObject jSONObjectReadJsonFile = readJsonFile(file);
            if (jSONObjectReadJsonFile.containsKey("version")) {
                String string = jSONObjectReadJsonFile.getString("version");
                // The placeholder is replaced anywhere in the absolute path, so the folder check
                // below is needed before renaming.
                File file2 = new File(file.getAbsolutePath().replace("v000000", string));
                if (isInSameFolder(file, file2) && file.renameTo(file2)) {
                    return string;
                }
            }
        } catch (JSONException unused) {
        }
        return "";
    }

    public static String renameCacheFile(File file) {
        return renameFileByVersion(file);
    }

    /**
     * Compares canonical parent folders, so a version string with separators or ".." cannot move
     * the file elsewhere; an IOException counts as a different folder.
     */
    private static boolean isInSameFolder(File file, File file2) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(file2.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs after a successful download: keeps only version str2 of language str for type str3.
     */
    public static void applyLangFile(Context context, String str, String str2, String str3) {
        deleteOutdatedFiles(context, str, str2, str3);
    }

    /**
     * Copies one nested object's entries under the type prefix only, dropping the nested object's
     * own key: {"a":{"b":1}} for type T gives "T_b". Does nothing while langMap is null.
     */
    public static void putNestedEntries(JSONObject jSONObject, String str) {
        if (langMap != null) {
            for (Map.Entry entry : jSONObject.getInnerMap().entrySet()) {
                langMap.put(str + "_" + ((String) entry.getKey()), entry.getValue());
            }
        }
    }

    /**
     * Mode i picks the source: 0 parses str as JSON text, 1 reads a file path, 2 opens an asset
     * path. Returns "" on success, otherwise an error text.
     */
    public static String loadConfig(int i, String str) {
        JSONObject jSONObjectParseObject = new JSONObject();
        StringBuilder sb = new StringBuilder();
        if (i == 0) {
            try {
                jSONObjectParseObject = JSON.parseObject(str);
            } catch (Throwable unused) {
                // A parse failure nulls the object, so loadConfigValues is skipped and the
                // previous configValues stay.
                sb.append("格式非法");
                jSONObjectParseObject = null;
            }
        } else if (2 == i) {
            try {
                jSONObjectParseObject = JSON.parseObject(CoroutineLauncher.readString(SdkManager.getInstance().getContext().getAssets().open(str)));
            } catch (Throwable th) {
                sb.append(RecordService.getStackTraceString(th));
                RecordService.getInstance().recordException(th);
            }
        } else if (1 == i) {
            try {
                // readJsonFile catches its own errors and returns an empty object, which likewise
                // clears the overrides.
                jSONObjectParseObject = readJsonFile(new File(str));
            } catch (Throwable th2) {
                sb.append(RecordService.getStackTraceString(th2));
                RecordService.getInstance().recordException(th2);
            }
        } else {
            // Any other mode returns at once and leaves configValues untouched.
            return sb.append("参数类型非法").toString();
        }
        if (jSONObjectParseObject != null) {
            loadConfigValues(jSONObjectParseObject);
        }
        return sb.toString();
    }

    /**
     * Scans the cache folder for type str3 and deletes files of language str whose version is not
     * str2.
     */
    public static void deleteOutdatedFiles(Context context, String str, String str2, String str3) {
        if (context == null) {
            return;
        }
        File[] files = new File(context.getCacheDir(), "/dtf/lang/").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            String strParseLangFromFileName = parseLangFromFileName(name);
            String strParseLangVersion = parseLangVersion(name, str3);
            // Example: str "en", str2 "v2", type T deletes DTF_T_EN_v1.json, keeps
            // DTF_T_EN_v2.json, and leaves other languages alone.
            if (str.toUpperCase().equals(strParseLangVersion) && !strParseLangFromFileName.equals(str2)) {
                DelayedRunner.deleteFile(file);
            }
        }
    }

    public static void applyExtLanguage(Map<String, Object> map, String str) {
        // Only a non-empty String value is used; other value types are ignored without an event.
        if (map == null || !map.containsKey("ext_params_key_languageFromApp")) {
            return;
        }
        Object obj = map.get("ext_params_key_languageFromApp");
        if (obj instanceof String) {
            String str2 = (String) obj;
            if (TextUtils.isEmpty(str2)) {
                return;
            }
            // acceptConfig is "1" only for the seven listed codes; the event is recorded even when
            // the value is then rejected.
            RecordService.getInstance().recordEvent(4, "zimLan", "status", "init", "caller", str == null ? "NONE" : str, "acceptConfig", (!"en".equals(str2) && !"in".equals(str2) && !"ja".equals(str2) && !"ko".equals(str2) && !"zh-CN".equals(str2) && !"zh-HK".equals(str2) && !"zh-TW".equals(str2)) ? "0" : "1", "value", str2);
            // Unlisted codes are applied only when the SDK accepts any language.
            if ((!"en".equals(str2) && !"in".equals(str2) && !"ja".equals(str2) && !"ko".equals(str2) && !"zh-CN".equals(str2) && !"zh-HK".equals(str2) && !"zh-TW".equals(str2)) && !SdkManager.getInstance().acceptAnyLanguage()) {
                return;
            }
            SdkManager.getInstance().setLanguage(str2);
        }
    }

    public static void downloadLang(final Context context, String multiLangVersion, String str, String str2) {
        // An empty version becomes the placeholder, which later triggers renaming from the file's
        // own "version".
        final String version = StringUtils.isEmpty(multiLangVersion) ? "v000000" : multiLangVersion;
        // Skips when no failure is recorded under "<type>_<lang>" and a matching file is cached;
        // with the placeholder any cached version matches. A recorded failure forces a new
        // download even if a file exists.
        if (!UpdateDialogView.getBoolean(String.format("%s_%s", str2, str), false) && isLangFileExists(context, version, str, str2)) {
            return;
        }
        if (context != null) {
            String urlTemplate = ResourceUtils.getString(context, R.string.dtf_multi_lan_download_url);
            // Without a configured URL template nothing is downloaded and no failure is recorded.
            if (TextUtils.isEmpty(urlTemplate)) {
                return;
            }
            // Example: type "t", lang "ja", placeholder version gives DTF_t_JA_v000000.json; the
            // URL gets the lowercased type and the language as passed.
            final String strFormat = String.format("DTF_%s_%s_%s.json", str2, str.toUpperCase(), version);
            final String strFormat2 = String.format(urlTemplate, str2.toLowerCase(), str);
            File file = new File(context.getCacheDir() + "/dtf/lang/");
            if (!file.exists()) {
                file.mkdirs();
            }
            final File file2 = new File(file.getAbsolutePath(), strFormat);
            final String str3 = str;
            final String str4 = str2;
            try {
                // The download runs on TaskExecutor, so this method returns before the file
                // exists.
                TaskExecutor.execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        if (UpdateInstaller.download(strFormat2, context.getCacheDir() + "/dtf/lang/", strFormat, null, 0)) {
                            // A placeholder file is renamed first; if that yields no version, it
                            // keeps the placeholder name and no other versions are deleted.
                            if ("v000000".equals(version)) {
                                String strRenameCacheFile = LanguageLoader.renameCacheFile(file2);
                                if (!StringUtils.isEmpty(strRenameCacheFile)) {
                                    LanguageLoader.applyLangFile(context, str3, strRenameCacheFile, str4);
                                }
                            } else {
                                LanguageLoader.applyLangFile(context, str3, version, str4);
                            }
                            // The failure flag is cleared after any successful download.
                            UpdateDialogView.putBoolean(String.format("%s_%s", str4, str3), false);
                            return;
                        }
                        // Recording the failure makes the next ensure or download call retry this
                        // type and language.
                        UpdateDialogView.putBoolean(String.format("%s_%s", str4, str3), true);
                        RecordService.getInstance().recordEvent(4, "MultiLanException", "downloadErrMsg", strFormat2);
                    }
                });
            } catch (Exception e) {
                // If scheduling throws, any file at the target path is deleted and the failure
                // flag is set.
                DelayedRunner.deleteFile(file2);
                RecordService.getInstance().recordEvent(4, "MultiLanException", "DownloadErrMsg", e.getMessage());
                UpdateDialogView.putBoolean(String.format("%s_%s", str2, str), true);
            }
        }
    }

    /**
     * Top-level scalars go in as "<type>_<key>"; object values are flattened one level by
     * putNestedEntries. Unlike putNestedEntries, it assumes langMap exists.
     */
    public static void putFlattenedEntries(JSONObject jSONObject, String str) {
        for (String str2 : jSONObject.keySet()) {
            Object obj = jSONObject.get(str2);
            if (obj instanceof JSONObject) {
                putNestedEntries((JSONObject) obj, str);
            } else {
                langMap.put(str + "_" + str2, obj);
            }
        }
    }

    /**
     * A missing file or a read or parse error gives an empty JSONObject; errors are logged, not
     * thrown.
     */
    public static JSONObject readJsonFile(File file) {
        try {
            if (file.exists()) {
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    // try-with-resources closes the stream even when parsing throws.
                    return JSON.parseObject(CoroutineLauncher.readString(fileInputStream));
                }
            }
        } catch (Exception e) {
            RecordService.getInstance().recordEvent(4, "MultiLanException", "errMsg", RecordService.getStackTraceString(e));
        }
        return new JSONObject();
    }

    /**
     * A configValues entry for the key wins over langMap and resources.
     */
    public static String getStringOrRes(Context context, String str, int i) {
        Map<String, Object> map = configValues;
        return (map == null || !map.containsKey(str)) ? getString(context, str, i) : String.valueOf(configValues.get(str));
    }

    public static String getFaceString(Context context, String str, int i) {
        String str2 = facePrefix + str;
        // With a custom UI config present, FACE_ overrides in configValues are bypassed and only
        // langMap or resources answer.
        return SdkManager.getInstance().getCustomUiConfig() == null ? getStringOrRes(context, str2, i) : getString(context, str2, i);
    }

    public static String findLangVersion(Context context, String str, String str2) {
        if (context == null) {
            return "";
        }
        File[] files = new File(context.getCacheDir(), "/dtf/lang/").listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (str.toUpperCase().equals(parseLangVersion(name, str2))) {
                    return parseLangFromFileName(name);
                }
            }
        }
        return "";
    }

    public static String getGuideString(Context context, int i, String str) {
        String str2 = guidePrefix + str;
        // Same as getFaceString with the GUIDE_ prefix; note the resource id comes before the key
        // here.
        return SdkManager.getInstance().getCustomUiConfig() == null ? getStringOrRes(context, str2, i) : getString(context, str2, i);
    }

    // File names look like DTF_<type>_<LANG>_<version>.json; returns the <LANG> part
    public static String parseLangVersion(String str, String str2) {
        if (str.contains(str2)) {
            String strSubstring = str.replace("DTF_" + str2 + "_", "");
            int iLastIndexOf = strSubstring.lastIndexOf("_");
            if (iLastIndexOf > 0) {
                return strSubstring.substring(0, iLastIndexOf);
            }
        }
        return "";
    }

    public static String getStringDirect(Context context, int i, String str) {
        return getString(context, str, i);
    }

    /**
     * The argument is not used; a non-empty version from the client config wins over the doc
     * config, else "".
     */
    public static String getMultiLangVersion(String str) {
        Coll coll;
        AndroidClientConfig androidClientConfig = SdkManager.getInstance().getAndroidClientConfig();
        if (androidClientConfig != null && (coll = androidClientConfig.getColl()) != null) {
            String str2 = coll.multiLangVer;
            if (!TextUtils.isEmpty(str2)) {
                return str2;
            }
        }
        AndroidDocConfig androidDocConfig = SdkManager.getInstance().getAndroidDocConfig();
        Coll coll2 = androidDocConfig != null ? androidDocConfig.getColl() : null;
        return coll2 != null ? coll2.multiLangVer : "";
    }

    /**
     * Looks the key up in langMap, loading translations first if needed, and falls back to
     * resource i; i of -1 means no fallback and returns "".
     */
    public static String getString(Context context, String str, int i) {
        if (!TextUtils.isEmpty(str)) {
            // Only a null map triggers loading; an empty map left by a failed load is not reloaded
            // until reset.
            if (langMap == null) {
                loadTranslations(context);
            }
            Map<String, Object> map = langMap;
            if (map != null && map.containsKey(str)) {
                try {
                    // toString, so numbers and nested objects come back as text.
                    return langMap.get(str).toString();
                } catch (JSONException unused) {
                }
            }
        }
        if (i == -1) {
            return "";
        }
        // This choice is made once and then reused for every later fallback.
        if (!useSdkResources && resources == null) {
            String language = SdkManager.getInstance().getLanguage();
            if (language == null || language.equals(LogManager.getSystemLanguageKey())) {
                useSdkResources = true;
            } else {
                resources = LogManager.getLocalizedResources(context, SdkManager.getInstance().getLanguage());
            }
        }
        if (useSdkResources) {
            return ResourceUtils.getString(context, i);
        }
        Resources resources2 = resources;
        // "" when localized Resources could not be obtained.
        return resources2 == null ? "" : resources2.getString(i);
    }

    /**
     * Lazily loaded under a class lock; the list from Arrays.asList is fixed-size.
     */
    public static List<String> getLangList(Context context) {
        if (languageList == null) {
            synchronized (LanguageLoader.class) {
                if (languageList == null) {
                    languageList = Arrays.asList(ResourceUtils.getStringArray(context, R.array.type_list));
                }
            }
        }
        return languageList;
    }

    /**
     * Downloads language str for type str2 under the placeholder when a failure is recorded or no
     * version is cached, then does the same for English so loadTranslations has a fallback.
     */
    public static void ensureLangDownloaded(Context context, String str, String str2) {
        if (UpdateDialogView.getBoolean(String.format("%s_%s", str2, str), false) || !isLangFileExists(context, null, str, str2)) {
            downloadLang(context, "v000000", str, str2);
        }
        if (isLangFileExists(context, null, "en", str2)) {
            return;
        }
        downloadLang(context, "v000000", "en", str2);
    }

    // Returns the <version> part of DTF_<type>_<LANG>_<version>.json
    public static String parseLangFromFileName(String str) {
        try {
            // Example: "DTF_T_EN_v1.json" gives stem "DTF_T_EN_v1" and returns "v1"; a name
            // without "." throws and yields "". The "_" index from the full name is valid on the
            // stem because it precedes the extension.
            String strSubstring = str.substring(0, str.lastIndexOf("."));
            return strSubstring.substring(str.lastIndexOf("_") + 1);
        } catch (StringIndexOutOfBoundsException e) {
            RecordService.getInstance().recordEvent(4, "MultiLanException", "errMsg", RecordService.getStackTraceString(e));
            return "";
        }
    }

    public static String getCurrentLang(Context context) {
        List<String> langList = getLangList(context);
        // Translations are loaded here only when the type list has exactly three entries.
        if (langList != null && langList.size() == 3 && langMap == null) {
            loadTranslations(context);
        }
        String str = currentLang;
        // The system-language key maps to the device language instead of a code.
        if (LogManager.getSystemLanguageKey().equals(str)) {
            return LogManager.getSystemLanguage(SdkManager.getInstance().getContext());
        }
        String[] strArrSplit = str.split("-");
        if (strArrSplit.length == 2) {
            // Example: "zh-TW" gives "TW", "zh-HK" gives "HK", "zh-CN" gives "zh"; codes without
            // exactly one "-" are returned unchanged.
            str = "TW".equals(strArrSplit[1]) || "HK".equals(strArrSplit[1]) ? strArrSplit[1].toUpperCase() : strArrSplit[0];
        }
        return str;
    }

    public static boolean isLangFileExists(Context context, String str, String str2, String str3) {
        if (context == null) {
            return false;
        }
        // With no version or the placeholder, any cached version of that type and language counts;
        // otherwise the exact file name must exist.
        if (StringUtils.isEmpty(str) || "v000000".equals(str)) {
            File file = new File(context.getCacheDir() + "/dtf/lang/");
            if (!file.exists()) {
                return false;
            }
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    if (parseLangVersion(file2.getName(), str3).equals(str2.toUpperCase())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return new File(context.getCacheDir() + "/dtf/lang/", String.format("DTF_%s_%s_%s.json", str3, str2.toUpperCase(), str)).exists();
    }

    /**
     * Ensures every type in the SDK language, plus English, under the placeholder version.
     */
    public static void ensureAllLangs(Context context) {
        String language = SdkManager.getInstance().getLanguage();
        Iterator<String> it = getLangList(context).iterator();
        while (it.hasNext()) {
            ensureLangDownloaded(context, language, it.next());
        }
    }

    public static void loadConfigValues(JSONObject jSONObject) {
        // The map is replaced before the null check, so a null argument still clears all
        // overrides.
        configValues = new HashMap();
        if (jSONObject == null) {
            return;
        }
        for (String str : jSONObject.keySet()) {
            // Only guideConfig, faceConfig and docConfig are read; other top-level keys are
            // skipped.
            if (!"guideConfig".equals(str) && !"faceConfig".equals(str) && !"docConfig".equals(str)) {
                continue;
            }
            JSONObject jSONObject2 = jSONObject.getJSONObject(str);
            if ("guideConfig".equals(str)) {
                // guideConfig is also handed to SdkManager as a whole object.
                SdkManager.getInstance().setGuideConfig(jSONObject2);
                for (String str2 : jSONObject2.getInnerMap().keySet()) {
                    configValues.put(guidePrefix + str2, jSONObject2.get(str2));
                }
            } else if ("faceConfig".equals(str)) {
                for (String str3 : jSONObject2.getInnerMap().keySet()) {
                    configValues.put(facePrefix + str3, jSONObject2.get(str3));
                }
            } else if ("docConfig".equals(str)) {
                for (String str4 : jSONObject2.getInnerMap().keySet()) {
                    configValues.put(docPrefix + str4, jSONObject2.get(str4));
                }
            }
        }
    }

    /**
     * While a session runs, caches are kept so strings do not change mid-session.
     */
    public static void reset() {
        if (SessionState.getInstance().isRunning()) {
            return;
        }
        langMap = null;
        resources = null;
        configValues = null;
    }

    /**
     * Fills langMap from cached files for the SDK language, or English if any type lacks it, and
     * sets currentLang. Returns only the last type's parsed object; the full result is in langMap.
     */
    public static JSONObject loadTranslations(Context context) {
        boolean zEnsureLangExists;
        if (langMap == null) {
            synchronized (LanguageLoader.class) {
                if (langMap == null) {
                    // An existing map is reused, so keys from an earlier load stay unless
                    // overwritten.
                    langMap = new HashMap();
                }
            }
        }
        String str = "";
        String language = SdkManager.getInstance().getLanguage();
        Iterator<String> it = getLangList(context).iterator();
        // Falls back to "en" when a type has no cached file for the chosen language
        while (true) {
            // Reset each pass so only the break below marks a type missing in every tried
            // language.
            zEnsureLangExists = true;
            if (!it.hasNext()) {
                break;
            }
            String next = it.next();
            str = findLangVersion(context, language, next);
            if (StringUtils.isEmpty(str) && !"en".equals(language)) {
                // Once switched, every type is checked again in "en", which is kept for the
                // loading loop below, so every type is read in the same language.
                language = "en";
                it = getLangList(context).iterator();
                continue;
            }
            // Even English is missing for this type, so nothing is loaded.
            if (StringUtils.isEmpty(str)) {
                zEnsureLangExists = false;
                break;
            }
        }
        JSONObject jSONObject = new JSONObject();
        // A null context also lands here, since findLangVersion then returns "".
        if (!zEnsureLangExists || context == null) {
            currentLang = "en";
        } else {
            for (String str2 : getLangList(context)) {
                try {
                    String strFindLangVersion = findLangVersion(context, language, str2);
                    // Example: type T, language "ja", version "v2" reads DTF_T_JA_v2.json.
                    jSONObject = readJsonFile(new File(context.getCacheDir() + "/dtf/lang/", String.format("DTF_%s_%s_%s.json", str2, language.toUpperCase(), strFindLangVersion)));
                    putFlattenedEntries(jSONObject, str2);
                } catch (JSONException unused) {
                }
            }
            currentLang = language;
            return jSONObject;
        }
        return jSONObject;
    }

    /**
     * Downloads str for type str2 at the configured version, and English too unless str is already
     * "en".
     */
    public static void downloadLangForVersion(Context context, String str, String str2) {
        String multiLangVersion = getMultiLangVersion(str2);
        downloadLang(context, multiLangVersion, str, str2);
        if ("en".equals(str)) {
            return;
        }
        downloadLang(context, multiLangVersion, "en", str2);
    }

    /**
     * Runs downloadLangForVersion for the SDK language over every type.
     */
    public static void downloadAllLangs(Context context) {
        String language = SdkManager.getInstance().getLanguage();
        Iterator<String> it = getLangList(context).iterator();
        while (it.hasNext()) {
            downloadLangForVersion(context, language, it.next());
        }
    }
}
