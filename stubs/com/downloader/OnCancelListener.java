// Stand-in for PRDownloader (not on Maven Central): called when a download is cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
