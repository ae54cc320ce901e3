/*
 * On a PRDownloader start or resume event, logs at info level and sets the shared status to
 * DOWNLOADING. The other fields are kept, and nothing changes while the flow is still null.
 */
package com.telnolio.playlink.download

import com.downloader.OnStartOrResumeListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listener for download start or resume events
 */
class StartOrResumeListener(
    private val downloadManager: DownloadManager,
    private val downloadName: String,
    private val statusFlow: MutableStateFlow<DownloadStatus?>
) : OnStartOrResumeListener {

    override fun onStartOrResume() {
        downloadManager.logger.logInfo("DownloadManager", "Download started: " + downloadName)
        val currentStatus = statusFlow.value ?: return
        statusFlow.value = currentStatus.copy(state = DownloadStatus.State.DOWNLOADING)
    }
}
