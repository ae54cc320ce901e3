/*
 * Turns PRDownloader's completion and error callbacks into DownloadStatus updates on a shared
 * flow. A completion is accepted only when the file at downloadDirectory/fileName exists and is
 * not empty. An empty or missing file, like any reported error, becomes EXCEPTION with a
 * PlayLinkException. Both callbacks leave the flow untouched while its value is null.
 */
package com.telnolio.playlink.download

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listener for download completion and error events
 */
class DownloadResultListener(
    private val downloadManager: DownloadManager,
    private val downloadName: String,
    private val statusFlow: MutableStateFlow<DownloadStatus?>,
    private val downloadDirectory: String,
    private val fileName: String
) : OnDownloadListener {

    override fun onDownloadComplete() {
        downloadManager.logger
            .logInfo("DownloadManager", "Download completed: " + downloadName)
        // Nothing is validated or written if no status has been set yet.
        val currentStatus = statusFlow.value ?: return

        // Validate downloaded file
        val downloadedFile = File(downloadDirectory, fileName)

        // Both byte counts are taken from the file on disk, so a 5,242,880-byte file reports
        // 5,242,880 of 5,242,880.
        if (downloadedFile.exists() && downloadedFile.length() != 0L) {
            statusFlow.value = currentStatus.copy(
                state = DownloadStatus.State.DOWNLOAD_COMPLETED,
                downloadedBytes = downloadedFile.length(),
                totalBytes = downloadedFile.length()
            )
        } else {
            // Handle error - file does not exist or has zero size
            downloadManager.logger.logError(
                "DownloadManager",
                "Downloaded file does not exist or has zero size: " + downloadedFile.absolutePath
            )
            statusFlow.value = currentStatus.copy(
                state = DownloadStatus.State.EXCEPTION,
                exception = PlayLinkException("Downloaded file is invalid")
            )
        }
    }

    override fun onError(error: Error?) {
        // The message uses the connection exception's message first, then the response code as
        // text such as "404", and "Unknown error" only when error is null.
        val errorMessage = error?.connectionException?.message
            ?: if (error != null) error.responseCode.toString() else "Unknown error"

        downloadManager.logger.logError(
            "DownloadManager",
            "Download error: $downloadName, error: $errorMessage",
            error?.connectionException ?: Exception(errorMessage)
        )

        // The error is logged even when the flow is still null; only the status update is skipped.
        val currentStatus = statusFlow.value ?: return
        statusFlow.value = currentStatus.copy(
            state = DownloadStatus.State.EXCEPTION,
            exception = PlayLinkException(
                "Download failed: $errorMessage",
                error?.connectionException
            )
        )
    }
}
