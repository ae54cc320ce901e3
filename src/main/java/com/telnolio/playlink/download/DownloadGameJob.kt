/*
 * Runs one game package download inside a coroutine and publishes each stage to a shared
 * MutableStateFlow that callers observe. Each pass of the loop checks the package hash, starts a
 * download from the current fallback URL, links the download id to the task key in the manager's
 * maps, then waits for the resulting status. An EXCEPTION result moves on to the next source from
 * UrlFallback until none are left. A completed download is reported to analytics, then extracted
 * and installed. Cancellation, other exceptions and extraction errors become CANCELLED, FAILED or
 * EXTRACT_FAILED, and the finally block removes the task's entries from the manager's maps.
 */
package com.telnolio.playlink.download

import game.event.AnalyticsEvent
import game.event.GameSdk
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import http.UrlFallback
import http.UrlFallback.Extractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import storage.requireSelf
import app.util10.JsonUtils
import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.downloadGameJob(
    manager: DownloadManager,
    downloadStatusFlow: MutableStateFlow<DownloadStatus?>,
    status: DownloadStatus,
    gp: GamePackage,
    url: String,
    dirPath: String,
    zipFile: File,
    taskKey: String
) {
    // Publishing the initial status first makes the flow non-null before the later !! reads of it
    // after the loop and in the catch blocks.
    downloadStatusFlow.value = status
    requireSelf(manager.storageManager)
    try {
        var exceptionStatus: DownloadStatus? = null
        var extractor: Extractor? = null
        while (true) {
            downloadStatusFlow.value = status.copy(state = DownloadStatus.State.CONNECTING)
            manager.checkPackageHash(gp)
            // The extractor is built from the base url only on the first pass. Later passes reuse
            // the one returned by UrlFallback.retry.
            val activeExtractor = extractor ?: Extractor(url).also { extractor = it }
            val downloadId = manager.startDownload(activeExtractor.url(), dirPath, zipFile.name, downloadStatusFlow)

            // The download id is mapped to the task key before waiting, so the manager can link
            // this download to its task. A retry removes the stale id before it starts the next
            // download.
            manager.taskIdsByDownloadId[downloadId] = taskKey
            val task = manager.waitForActiveTaskDefault(taskKey) ?: throw IllegalStateException("Task $taskKey not found")
            task.downloadId = downloadId
            val statusAfterDownload = manager.observeStatus(downloadStatusFlow)
            if (statusAfterDownload.state == DownloadStatus.State.EXCEPTION) {
                // Only the first failure is kept, turned into FAILED. For example, if source A
                // fails with error X and source B with error Y, the flow ends as FAILED with X's
                // fields.
                if (exceptionStatus == null) {
                    exceptionStatus = statusAfterDownload.copy(state = DownloadStatus.State.FAILED)
                }
                // Try again from the next source while one is left
                val extractorAfterError = UrlFallback.retry(activeExtractor)
                // A null result means no source is left, so control falls through with the
                // EXCEPTION status still set.
                if (extractorAfterError != null) {
                    extractor = extractorAfterError
                    manager.taskIdsByDownloadId.remove(downloadId)
                    continue
                }
            }
            val currentStatus = downloadStatusFlow.value
            // The raw EXCEPTION status is replaced by the saved FAILED copy. The failing status is
            // reported in a separate coroutine launched in the receiver scope.
            if (currentStatus != null && currentStatus.state == DownloadStatus.State.EXCEPTION) {
                downloadStatusFlow.value = exceptionStatus
                launch {
                    reportDownloadUrl(currentStatus, gp)
                }
            }
            val finalStatus = downloadStatusFlow.value!!
            manager.logger.logInfo("DownloadManager", "Download completed with state: ${finalStatus.state}")
            if (finalStatus.state == DownloadStatus.State.DOWNLOAD_COMPLETED) {
                manager.logger.logInfo("DownloadManager", "Starting extraction process")
                GameSdk.GameSdkFactory.getInstance()?.let { sdk ->
                    sdk.trackEvent(
                        AnalyticsEvent.GamePackageDownloadEvent(
                            isDowngrade = finalStatus.isUpdate,
                            isIncremental = finalStatus.patchBaseLineDir != null,
                            timeMs = JsonUtils.toIntClamped(System.currentTimeMillis() - finalStatus.downloadStartTime),
                            gameId = gp.gameId,
                            version = gp.versionName,
                            source = finalStatus.source
                        )
                    )
                }
                // A missing or empty archive throws PlayLinkException. The outer catch stores it
                // unwrapped when it sets FAILED.
                if (!zipFile.exists() || zipFile.length().toInt() == 0) {
                    throw PlayLinkException("ZIP file does not exist or has zero size: ${zipFile.absolutePath}")
                }
                try {
                    manager.extractAndInstallDelegate(
                        zipFile,
                        gp,
                        DownloadManager.ExtractionProgressHandler(manager, downloadStatusFlow),
                        finalStatus
                    )
                    manager.logger.logInfo("DownloadManager", "Extraction completed successfully")
                } catch (e: Exception) {
                    manager.logger.logError("DownloadManager", "Extraction failed", e)
                    downloadStatusFlow.value = finalStatus.copy(
                        state = DownloadStatus.State.EXTRACT_FAILED,
                        exception = PlayLinkException("Extraction failed", e)
                    )
                }
            } else {
                manager.logger.logWarn(
                    "DownloadManager",
                    "Download did not complete successfully, skipping extraction. State: ${finalStatus.state}"
                )
                finalStatus.exception?.let {
                    manager.logger.logError("DownloadManager", "Download failed with exception", it)
                }
            }
            // Every path that reaches here leaves the loop. Only a successful fallback above
            // starts another pass.
            break
        }
    } catch (e: CancellationException) {
        val currentStatus = downloadStatusFlow.value
        if (currentStatus != null && (currentStatus.state == DownloadStatus.State.EXTRACT_COMPLETED ||
            currentStatus.state == DownloadStatus.State.DOWNLOAD_COMPLETED)
        ) {
            manager.logger.logInfo("DownloadManager", "Download already completed, ignoring cancellation")
        } else {
            downloadStatusFlow.value = downloadStatusFlow.value!!.copy(
                state = DownloadStatus.State.CANCELLED
            )
        }
    } catch (e: Exception) {
        manager.logger.logError("DownloadManager", "Download failed", e)
        val finalStatus = downloadStatusFlow.value!!
        downloadStatusFlow.value = finalStatus.copy(
            state = DownloadStatus.State.FAILED,
            exception = if (e is PlayLinkException) e else PlayLinkException("Download failed", e)
        )
    } finally {
        // The download id is read from the task still held in manager.jobs. It is removed only if
        // such a task exists and holds an id.
        val task = manager.jobs[taskKey]
        task?.downloadId?.let { manager.taskIdsByDownloadId.remove(it) }
        manager.taskIdsByGameId.remove(gp.gameId)
        manager.jobs.remove(taskKey)
    }
}
