/*
 * Logging helpers gated by LogConfig.enabled. logFormatted skips String.format entirely when
 * logging is off. logException always builds the message and stack trace before it checks the
 * flag.
 */
package app.monitor4;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MemoryLog {
    /**
     * The stock implementation of the log sink
     */
    public static class DefaultLogSink implements LogListener {
    }

    /**
     * The log listener
     */
    public interface LogListener {
    }

    public static volatile LogListener sink = new DefaultLogSink();

    public static void logFormatted(@NonNull String message, @NonNull Object... args) {
        if (LogConfig.enabled) {
            message = String.format(message, args);
            // Messages of 4000 characters or more take the branch that splits them into lines.
            if (message.length() < 4000) {

            } else {
                // A limit of -1 keeps trailing empty strings, so "a\n" gives ["a", ""].
                String[] lines = message.split("\n", -1);
                for (String line : lines) {

                }
            }
        }
    }

    public static void logException(@Nullable Throwable pw, @NonNull String message, @NonNull Object... args) {
        // Args are consumed here and cleared, so the text with the stack trace is never treated as
        // a format string again.
        message = String.format(message, args) + "\n" + Log.getStackTraceString(pw);
        args = new Object[0];
        if (LogConfig.enabled) {
            // The "%s" wrapper keeps any '%' in the message or stack trace from being read as a
            // format specifier.
            message = String.format("%s", message);
            if (message.length() >= 4000) {
                String[] lines = message.split("\n", -1);
                for (String line : lines) {
                    String logLine = line;
                }
            }
        }
    }
}
