// Stand-in for PRDownloader (not on Maven Central): called when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
