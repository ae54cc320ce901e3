/*
 * Reacts to the download library's cancel callback by logging the URL and setting the shared
 * status flow's state to CANCELLED, keeping every other status field.
 */
package com.telnolio.playlink.download

import com.downloader.OnCancelListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

class DownloadCancelListener(
    private val manager: DownloadManager,
    private val url: String,
    private val statusFlow: MutableStateFlow<DownloadStatus>
) : OnCancelListener {
    override fun onCancel() {
        manager.logger.logDebug("DownloadManager", "Download cancelled: $url")
        statusFlow.value?.let {
            statusFlow.value = it.copy(state = DownloadStatus.State.CANCELLED)
        }
    }
}
