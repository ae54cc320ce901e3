/*
 * Contract for turning one log record's time, level, tag and message into text.
 */
package app.log.format;

public interface LogFormatter {
  CharSequence format(long logTime, int logLevel, String logTag, String logMessage);
}
