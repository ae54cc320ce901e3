/*
 * Static, process-wide log queue plus the shared locale and time zones used by the logging
 * package. The level methods null-check their arguments and hand off to enqueue. enqueue drops the
 * message while enabled is false; otherwise it stamps it with the wall clock and offers it to a
 * bounded channel of 1000 entries. The lazy zone fields are read by the formatter classes, and
 * defaultLocale fixes the locale they all format with.
 */
package app.logging2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;

import app.storage.HashCombiner;

@SuppressLint("StaticFieldLeak")
public final class AppLog2 {
    /**
     * Fixed locale (language zh, country CN) that the formatter classes build their
     * SimpleDateFormat with, independent of the device locale.
     */
    public static final Locale defaultLocale = new Locale("zh", "CN");
    public static final Lazy shanghaiZone = LazyKt.lazy(ShanghaiTimeZoneProvider.INSTANCE);
    /**
     * Captures the device default zone on first access; the Lazy caches that first result, so
     * later changes to the default are not seen.
     */
    public static final Lazy defaultZone;

    // 日志队列
    public static final Channel<LogMessage> logChannel;

    // 是否启用日志记录
    public static final AtomicBoolean enabled;

    static {
        LazyKt.lazy(DefaultCountryLookup.INSTANCE);
        defaultZone = LazyKt.lazy(DefaultTimeZoneProvider.INSTANCE);
        LazyKt.lazy(ShanghaiDateFormatter.INSTANCE);
        LazyKt.lazy(ShanghaiTimestampFormatter.INSTANCE);
        LazyKt.lazy(DefaultTimestampFormatter.INSTANCE);
        CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        // Capacity 1000 with SUSPEND overflow, but enqueue uses offer, which never suspends and
        // returns false when the buffer is full, so messages beyond capacity are dropped.
        logChannel = ChannelKt.Channel(1000, BufferOverflow.SUSPEND, null);
        // Starts false, so every level method does nothing until this is set true.
        enabled = new AtomicBoolean(false);

        // 协程异常处理器，只把异常写到 Logcat
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            public CoroutineErrorHandler(CoroutineExceptionHandler.Key key) {
                super(key);
            }

            @Override
            public final void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
                // Writes the message and stack trace to Logcat at error level under the tag
                // FileLogger and does not rethrow.
                Log.e("FileLogger", "Coroutine exception: " + exception.getMessage(), exception);
            }
        }
        new CoroutineErrorHandler(key);
    }

    /**
     * Only rejects a null context; nothing is stored or started and enabled is left unchanged.
     */
    public static void initialize(@NonNull  final Context context) {
        Intrinsics.checkNotNull(context, "context");
    }


    // ==================== 静态工具方法 ====================

    public static void debug(@NonNull  final String tag, @NonNull  final String msg) {
        Intrinsics.checkNotNull(tag, "tag");
        Intrinsics.checkNotNull(msg, "msg");
        AppLog2.enqueue(AppLog2.LogLevel.DEBUG, tag, msg);
    }

    /**
     * Checked before any allocation, so disabled logging builds no LogMessage; null arguments fail
     * only inside the LogMessage constructor, and only while enabled.
     */
    public static void enqueue(@NonNull final LogLevel logLevel, @NonNull final String tag, @NonNull final String msg) {
        if (!enabled.get()) {
            return;
        }
        // The time is taken here, at enqueue; the boolean returned by offer is ignored.
        logChannel.offer(new LogMessage(logLevel, tag, msg, System.currentTimeMillis()));
    }


    public static void error(@NonNull  final String tag, @NonNull  final String msg) {
        Intrinsics.checkNotNull(tag, "tag");
        Intrinsics.checkNotNull(msg, "msg");
        AppLog2.enqueue(AppLog2.LogLevel.ERROR, tag, msg);
    }

    public static void verbose(@NonNull  final String tag, @NonNull  final String msg) {
        Intrinsics.checkNotNull(tag, "tag");
        Intrinsics.checkNotNull(msg, "msg");
        AppLog2.enqueue(AppLog2.LogLevel.VERBOSE, tag, msg);
    }


    public static void info(@NonNull  final String tag, @NonNull  final String msg) {
        Intrinsics.checkNotNull(tag, "tag");
        Intrinsics.checkNotNull(msg, "msg");
        AppLog2.enqueue(AppLog2.LogLevel.INFO, tag, msg);
    }



    public static void warn(@NonNull  final String tag, @NonNull  final String msg) {
        Intrinsics.checkNotNull(tag, "tag");
        Intrinsics.checkNotNull(msg, "msg");
        AppLog2.enqueue(AppLog2.LogLevel.WARN, tag, msg);
    }

    public static final class LogMessage {
        @NonNull
        public final LogLevel level;
        @NonNull
        public final  String tag;
        @NonNull
        public final  String msg;
        public final  long time;

        public LogMessage(@NonNull final LogLevel level, @NonNull final String tag, @NonNull final String msg, final long time) {
            Intrinsics.checkNotNull(level, "level");
            Intrinsics.checkNotNull(tag, "tag");
            Intrinsics.checkNotNull(msg, "msg");
            this.level = level;
            this.tag = tag;
            this.msg = msg;
            this.time = time;
        }

        @Override
        public final boolean equals( final Object other) {
            // Equal only when level, tag, msg and time all match, so identical text logged in
            // different milliseconds gives distinct messages.
            return this == other || (other instanceof LogMessage && this.level == ((LogMessage)other).level && Intrinsics.areEqual(this.tag, ((LogMessage)other).tag) && Intrinsics.areEqual(this.msg, ((LogMessage)other).msg) && this.time == ((LogMessage)other).time);
        }


        @NonNull
        @Override
        public final String toString() {
            return "LogMessage(level=" + this.level + ", tag=" + this.tag + ", msg=" + this.msg + ", time=" + this.time + ')';
        }

        @Override
        public final int hashCode() {
            // Mixes the same four fields equals compares, so equal messages hash alike; the level
            // part is the enum's identity hash, so values differ between process runs.
            int result = this.level.hashCode() * 31;
            result = HashCombiner.combine(this.tag, result, 31);
            result = HashCombiner.combine(this.msg, result, 31);
            // Long.hashCode XORs the high and low 32 bits, e.g. time 4294967297 (2^32 + 1)
            // contributes 1 ^ 1 = 0.
            return Long.hashCode(this.time) + result;
        }
    }

    public enum LogLevel {
        VERBOSE, // 0
        DEBUG,   // 1
        INFO,    // 2
        WARN,    // 3
        ERROR    // 4

    }
}
