/*
 * Reports device and app facts as plain strings: UI language, app version name, country code, and
 * a per-install ID. Each method is static and stands alone, so they can be called in any order.
 * Failures fall back to fixed strings such as "unknown" or "UNKNOWN" rather than throwing. The ID
 * is created once and kept in SharedPreferences, so later calls return the same value.
 */
package app.util10;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DeviceInfo {
    // 获取当前语言
    public static String getLanguage() {
        Locale currentLocale;
        // From API 24 the first entry of the user's locale list is used; older releases have only
        // the single default locale.
        if (Build.VERSION.SDK_INT >= 24) {
            currentLocale = LocaleList.getDefault().get(0);
            Intrinsics.checkNotNullExpressionValue(currentLocale, "{\n            // Android\u2026efault().get(0)\n        }");
        } else {
            currentLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(currentLocale, "{\n            // \u65e7\u7248\u672c\u76f4\u63a5\u83b7\u53d6\u2026le.getDefault()\n        }");
        }
        // Only Chinese maps to "zh"; any other language, for example "fr", is reported as "en".
        return !Intrinsics.areEqual(currentLocale.getLanguage(), "zh") ? "en" : "zh";
    }

    // 获取App版本号
    public static String getAppVersion(Context context) {
        String appVersion;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Any failure returns "unknown", including a missing package or a null versionName
            // that trips the null check below.
            appVersion = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(appVersion, "{\n            context.ap…  ).versionName\n        }");
        } catch (Exception e) {
            appVersion = "unknown";
        }
        return appVersion;
    }

    // 获取当前国家码
    public static String getCountryCode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A non-null result from AssistantApi wins outright, even if it is blank.
        String countryCode2 = AssistantApi.getCountry(context);
        if (countryCode2 != null) {
            return countryCode2;
        }
        String countryCode3 = AssistantApi.countryCode;
        String str = countryCode3;
        // A null or blank cached code, such as "  ", is turned into null so the lookup falls
        // through to the device locale.
        if (str == null || !(!StringsKt.isBlank(str))) {
            str = null;
        }
        if (str != null) {
            return str;
        }
        String country = Locale.getDefault().getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "it");
        // A locale with no country, whose getCountry() is an empty string, yields "UNKNOWN".
        return StringsKt.isBlank(country) ? "UNKNOWN" : country;
    }

    // 获取设备ID（uuid 保存在 SharedPreferences 中）
    public static String getDeviceUuid(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE, so only this app can read the stored ID.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("event_tracker_prefs", 0);
        String result = sharedPreferences.getString("device_uuid", null);
        // Generation runs only when no ID is stored yet or the stored value is empty.
        if (result == null || result.length() == 0) {
            String happenUUID = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(happenUUID, "randomUUID().toString()");
            // Dropping the four hyphens turns the 36-character UUID text into 32 hex characters.
            result = happenUUID.replace("-", "");
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("device_uuid", result);
            // apply() writes in the background, and the new value is returned right away without
            // waiting for the write.
            editor.apply();
        }

        return result;
    }

}
