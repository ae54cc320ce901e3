// Stand-in for PRDownloader (not on Maven Central): called when a download pauses.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
