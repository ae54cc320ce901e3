/*
 * Joins the raw logTime number, short level name, tag and message with "|" separators, with no
 * date formatting.
 */
package app.log.format;

import logging.LogLevel;

public class SimpleLogFormatter implements LogFormatter {
  @Override
  public CharSequence format(long logTime, int logLevel, String logTag, String logMessage) {
    return Long.toString(logTime) + "|" + LogLevel.getShortLevelName(logLevel) + "|" + logTag
        + "|" + logMessage;
  }
}
