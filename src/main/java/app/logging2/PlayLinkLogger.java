/*
 * Logs under the PlayLinkSDK tag family. Each method null-checks its inputs, prefixes the tag with
 * "PlayLinkSDK:" and always sends the message to AppLog2's queue. It writes to Logcat only when
 * the configured level's getLevel() is no greater than that of the method's own level. AppLog2
 * applies its own enabled flag, so the two outputs are filtered independently.
 */
package app.logging2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.telnolio.playlink.logger.PlayLinkLogLevel;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PlayLinkLogger {
    /**
     * Set once at construction; it gates Logcat output only and has no effect on what reaches
     * AppLog2.
     */
    public final PlayLinkLogLevel logLevel;

    public PlayLinkLogger(@NonNull Context context, @NonNull PlayLinkLogLevel logLevel) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(logLevel, "logLevel");

        this.logLevel = logLevel;

        // 保持 AppLog2 初始化
        AppLog2.initialize(context);
    }

    public final void logDebug(@NonNull String customTag, @NonNull String message) {
        Intrinsics.checkNotNull(customTag, "customTag");
        Intrinsics.checkNotNull(message, "message");

        String tag = "PlayLinkSDK:" + customTag;

        Locale locale = AppLog2.defaultLocale;

        // 输出到 AppLog2
        AppLog2.debug(tag, message);

        // For example, if the configured level reports 3 and DEBUG reports 1, the check 3 <= 1
        // fails and the message reaches only AppLog2.
        if (logLevel.getLevel() <= PlayLinkLogLevel.DEBUG.getLevel()) {
            Log.d(tag, message);
        }
    }

    public final void logError(@NonNull String customTag, @NonNull String message) {
        Intrinsics.checkNotNull(customTag, "customTag");
        Intrinsics.checkNotNull(message, "message");

        String tag = "PlayLinkSDK:" + customTag;

        Locale locale = AppLog2.defaultLocale;

        // 输出到 AppLog2
        AppLog2.error(tag, message);

        // 按日志级别输出到 Logcat
        if (logLevel.getLevel() <= PlayLinkLogLevel.ERROR.getLevel()) {
            Log.e(tag, message);
        }
    }

    public final void logVerbose(@NonNull String customTag, @NonNull String message) {
        Intrinsics.checkNotNull(customTag, "customTag");
        Intrinsics.checkNotNull(message, "message");

        String tag = "PlayLinkSDK:" + customTag;

        Locale locale = AppLog2.defaultLocale;

        // 输出到 AppLog2
        AppLog2.verbose(tag, message);

        if (logLevel.getLevel() <= PlayLinkLogLevel.VERBOSE.getLevel()) {
            Log.v(tag, message);
        }
    }

    /**
     * Takes no arguments: the tag is the bare PlayLinkSDK with no custom suffix, and the message
     * is fixed.
     */
    public final void logRemoveFragmentError(){
        Locale locale = AppLog2.defaultLocale;
        String message=  "cannot remove fragment";

        Intrinsics.checkNotNull(message, "message");

        String tag = "PlayLinkSDK";

        // 输出到 AppLog2
        AppLog2.error(tag, message);

        // 按日志级别输出到 Logcat
        if (logLevel.getLevel() <= PlayLinkLogLevel.ERROR.getLevel()) {
            Log.e(tag, message);
        }

    }

    public final void logInfo(@NonNull String customTag, @NonNull String message) {
        Intrinsics.checkNotNull(customTag, "customTag");
        Intrinsics.checkNotNull(message, "message");

        String tag = "PlayLinkSDK:" + customTag;

        Locale locale = AppLog2.defaultLocale;

        // 输出到 AppLog2
        AppLog2.info(tag, message);

        // 按日志级别输出到 Logcat
        if (logLevel.getLevel() <= PlayLinkLogLevel.INFO.getLevel()) {
            Log.i(tag, message);
        }
    }

    public final void logWarn(@NonNull String customTag, @NonNull String message) {
        Intrinsics.checkNotNull(customTag, "customTag");
        Intrinsics.checkNotNull(message, "message");

        String tag = "PlayLinkSDK:" + customTag;

        Locale locale = AppLog2.defaultLocale;

        // 输出到 AppLog2
        AppLog2.warn(tag, message);

        // 按日志级别输出到 Logcat
        if (logLevel.getLevel() <= PlayLinkLogLevel.WARN.getLevel()) {
            Log.w(tag, message);
        }
    }

    // 带异常的版本
    public final void logError(@NonNull String customTag, @NonNull String message, @NonNull Throwable throwable) {
        Intrinsics.checkNotNull(customTag, "customTag");
        Intrinsics.checkNotNull(message, "message");
        Intrinsics.checkNotNull(throwable, "throwable");

        String tag = "PlayLinkSDK:" + customTag;

        Locale locale = AppLog2.defaultLocale;

        // 输出到 AppLog2
        AppLog2.error(tag, message);

        // 按日志级别输出到 Logcat
        if (logLevel.getLevel() <= PlayLinkLogLevel.ERROR.getLevel()) {
            Log.e(tag, message, throwable);

        }
    }

}
