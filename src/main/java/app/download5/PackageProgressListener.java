/*
 * Implements CoreManager.ProgressCallback with empty start and progress handlers, so every event
 * is discarded.
 */
package app.download5;

import app.core.CoreManager;

public class PackageProgressListener implements CoreManager.ProgressCallback {

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long downloadedBytes, long totalBytes) {

    }
}
