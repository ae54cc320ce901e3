/*
 * Download listener that ignores header events. Both overridden header callbacks are empty, so
 * partial and full header notifications are dropped. Every other callback keeps whatever
 * BaseDownloadListener supplies.
 */
package app.download5;

import java.util.List;
import java.util.Map;

import app.download.listener.BaseDownloadListener;

import com.telnolio.playlink.download.DownloadJob;
public class NoOpDownloadListener extends BaseDownloadListener {

    @Override
    public void onHeadersPartial(DownloadJob job, int responseCode, int contentLength, Map<String, List<String>> headers) {

    }

    @Override
    public void onHeaders(DownloadJob job, int responseCode, Map<String, List<String>> headers) {
        // no-op
    }
}
