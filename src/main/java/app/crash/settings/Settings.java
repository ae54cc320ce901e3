package app.crash.settings;

import java.util.List;

/**
 * Read through SettingsHolder.settings, with DefaultSettings as the initial value.
 */
public interface Settings {

    public int getMaxRetryCount();

    public List<String> getUrlList(String from);

    boolean isDebug();

    int getMaxSizeMB();

    long getReportInterval();
}
