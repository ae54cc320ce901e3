// Stand-in for PRDownloader (not on Maven Central): the end-of-download callback.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
