// Stand-in for PRDownloader (not on Maven Central): the progress callback.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
