/*
 * Adapts extraction progress into the callback: each invoke copies the fixed base status, sets
 * extractProgress, and forces state to EXTRACTING.
 */
package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus

/**
 * Callback for extraction progress updates
 */
class ExtractProgressUpdateJob(
    private val callback: (DownloadStatus) -> Unit,
    private val status: DownloadStatus
) {
    suspend operator fun invoke(progress: Float) {
        callback.invoke(
            status.copy(
                extractProgress = progress,
                state = DownloadStatus.State.EXTRACTING
            )
        )
    }
}
