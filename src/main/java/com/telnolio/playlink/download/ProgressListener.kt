/*
 * Turns PRDownloader progress callbacks into DOWNLOADING statuses carrying byte counts, throttled
 * to one update per 100 ms. Download speed is recomputed only once at least 1000 ms have passed
 * since the shared time snapshot. The two Ref snapshots hold the time and byte count of the last
 * speed sample, so their creator supplies the starting point.
 */
package com.telnolio.playlink.download

import com.downloader.OnProgressListener
import com.downloader.Progress
import com.telnolio.playlink.models.DownloadStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listener for download progress updates
 */
class ProgressListener(
    private val statusFlow: MutableStateFlow<DownloadStatus?>,
    private val timeSnapshot: Ref.LongRef,
    private val bytesSnapshot: Ref.LongRef
) : OnProgressListener {

    private var lastUpdateMillis = 0L

    override fun onProgress(progress: Progress?) {
        if (progress == null) return

        // Updates closer than 100 ms are skipped unless currentBytes has reached totalBytes, so
        // the final update always goes through.
        val currentTime = System.currentTimeMillis()

        // Limit update frequency
        if (currentTime - lastUpdateMillis < 100 && progress.currentBytes < progress.totalBytes) {
            return // Skip update
        }

        // Only updates that pass the throttle move lastUpdateMillis forward.
        lastUpdateMillis = currentTime

        val currentStatus = statusFlow.value ?: return

        // Calculate download speed
        val timeDiff = currentTime - timeSnapshot.element
        // For example, 3,000,000 bytes over 1,500 ms gives 3,000,000 * 1000 / 1,500 = 2,000,000
        // B/s.
        if (timeDiff >= 1000) { // Update speed calculation every second
            val bytesDiff = progress.currentBytes - bytesSnapshot.element
            val bytesPerSecond = if (timeDiff > 0) bytesDiff * 1000 / timeDiff else 0L

            // Update status with calculated download speed
            statusFlow.value = currentStatus.copy(
                state = DownloadStatus.State.DOWNLOADING,
                downloadedBytes = progress.currentBytes,
                totalBytes = progress.totalBytes,
                speedBytesPerSecond = bytesPerSecond
            )

            // Update snapshots for next calculation
            bytesSnapshot.element = progress.currentBytes
            // The snapshots move only when a speed is computed, so the next interval is measured
            // from this point.
            timeSnapshot.element = currentTime
        } else {
            // Just update progress without speed calculation
            statusFlow.value = currentStatus.copy(
                state = DownloadStatus.State.DOWNLOADING,
                downloadedBytes = progress.currentBytes,
                totalBytes = progress.totalBytes
            )
        }
    }
}
