package app.log;

import org.json.JSONObject;

/**
 * A log record that the log pipeline samples, switches, formats and uploads.
 */
public interface LogEntry {
    JSONObject toJson();

    String getCategory();

    String getLogType();

    boolean isRealtime();

    boolean isSampled();

    boolean isSwitchOn();

    boolean isUploadable();
}
