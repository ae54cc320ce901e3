/*
 * Implements DownloadCallback.TaskListener with empty start and progress handlers, so both events
 * are discarded.
 */
package app.download5;

import app.download5.DownloadCallback;
public class PackageDownloadListener implements DownloadCallback.TaskListener{

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long downloadedBytes, long totalBytes) {

    }
}
