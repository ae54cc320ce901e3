/*
 * On a PRDownloader pause event, logs at debug level and sets the shared status to PAUSED. The
 * other fields are kept, and nothing changes while the flow is null.
 */
package com.telnolio.playlink.download

import com.downloader.OnPauseListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listener for download pause events
 */
class PauseListener(
    private val downloadManager: DownloadManager,
    private val downloadName: String,
    private val statusFlow: MutableStateFlow<DownloadStatus?>
) : OnPauseListener {

    override fun onPause() {
        downloadManager.logger.logDebug("DownloadManager", "Download paused: " + downloadName)
        val currentStatus = statusFlow.value ?: return
        statusFlow.value = currentStatus.copy(state = DownloadStatus.State.PAUSED)
    }
}
