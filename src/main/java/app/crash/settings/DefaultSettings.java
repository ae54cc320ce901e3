/*
 * Fixed fallback Settings: four retries, debug off, a 15 MB size cap and a report interval of 600.
 */
package app.crash.settings;

import java.util.List;

import live.FriendLiveManager;

public class DefaultSettings implements Settings {
    @Override
    public int getMaxRetryCount() {
        return 4;
    }

    @Override
    public List<String> getUrlList(String from) {
        // Ignores from, so every caller gets the same FriendLiveManager.defaultUrlList reference.
        return FriendLiveManager.defaultUrlList;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getMaxSizeMB() {
        return 15;
    }

    @Override
    public long getReportInterval() {
        return 600L;
    }
}
