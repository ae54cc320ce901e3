/*
 * Holds an immutable snapshot of one download task: its state, byte counters, speed and extraction
 * progress. Derived properties recompute progress fractions, display strings and time estimates on
 * every read. Updates go through withProgress, withSpeed and withState, which return copies and
 * keep all other fields.
 */
package com.telnolio.playlink.models

import androidx.annotation.Keep
import java.io.File

@Keep
data class DownloadStatus(
    val taskId: String = "",
    val url: String = "",
    val fileName: String = "",
    val targetFile: String = "",

    val state: State = State.PENDING,

    val downloadedBytes: Long = 0,
    val totalBytes: Long = -1,
    val speedBytesPerSecond: Long = 0,

    val extractProgress: Float = 0f,

    val exception: Exception? = null,
    val isUpdate: Boolean = false,
    val downloadStartTime: Long = System.currentTimeMillis(),
    val source: String = "",
    val patchBaseLineDir: File? = null
) {
    @Keep
    enum class State {
        PENDING,
        DOWNLOAD_CREATED,
        VERIFIED,
        CONNECTING,
        DOWNLOADING,
        EXTRACTING,
        DOWNLOAD_COMPLETED,
        EXTRACT_COMPLETED,
        EXCEPTION,
        FAILED,
        EXTRACT_FAILED,

        CANCELLED,
        PAUSED,
        WAITING_FOR_NETWORK
    }

    /**
     * Fraction of bytes downloaded, e.g. 50 of 200 gives 0.25; an unknown total (the -1 default)
     * or a zero total gives 0.
     */
    val progress: Float
        get() = if (totalBytes <= 0) 0f else downloadedBytes.toFloat() / totalBytes

    // Downloading fills the first half of the overall progress, extracting the second half.
    val combinedProgress: Float
        get() = when (state) {
            State.DOWNLOAD_COMPLETED -> 0.5f
            State.EXTRACTING -> 0.5f + (0.5f * extractProgress)
            State.EXTRACT_COMPLETED -> 1f
            // Download states halve the byte fraction, so 0.4 becomes 0.2; any other state, such
            // as PAUSED or FAILED, reports the raw fraction unscaled.
            State.PENDING, State.CONNECTING, State.DOWNLOADING -> progress * 0.5f
            else -> progress
        }

    val progressText: String
        get() = if (totalBytes <= 0) "0%" else "${(progress * 100).toInt()}%"

    val speedText: String
        get() = if (speedBytesPerSecond <= 0) "0 B/s"
        else when {
            speedBytesPerSecond < 1024 -> "$speedBytesPerSecond B/s"
            // Integer division truncates, so 1536 B/s shows as 1 KB/s; from 1 MiB upward two
            // decimals are kept, formatted with the default locale.
            speedBytesPerSecond < 1024 * 1024 -> "${speedBytesPerSecond / 1024} KB/s"
            else -> String.format("%.2f MB/s", speedBytesPerSecond / (1024.0 * 1024.0))
        }

    /**
     * Seconds left at the current speed, e.g. 1,000,000 bytes remaining at 250,000 B/s gives 4; -1
     * when the speed or total is unknown or the download is done.
     */
    val estimatedTimeRemaining: Long
        get() = if (speedBytesPerSecond <= 0 || totalBytes <= 0 || downloadedBytes >= totalBytes) -1
        else (totalBytes - downloadedBytes) / speedBytesPerSecond

    val estimatedTimeRemainingText: String
        get() {
            val etr = estimatedTimeRemaining
            return if (etr <= 0) ""
            else {
                val minutes = etr / 60
                val seconds = etr % 60
                // For 125 seconds this yields "2 min 5 sec remaining", and for 120 it drops the
                // seconds part.
                when {
                    minutes <= 0 -> "$seconds sec remaining"
                    seconds <= 0 -> "$minutes min remaining"
                    else -> "$minutes min $seconds sec remaining"
                }
            }
        }

    /**
     * Milliseconds since downloadStartTime, which defaults to construction time and is carried
     * over by copy, so it measures from the first snapshot.
     */
    val downloadDuration: Long
        get() = System.currentTimeMillis() - downloadStartTime

    val downloadDurationText: String
        get() {
            val dur = downloadDuration / 1000
            val minutes = dur / 60
            val seconds = dur % 60
            return when {
                minutes <= 0 -> "$seconds sec"
                else -> "$minutes min $seconds sec"
            }
        }

    val isDownloadCompleted: Boolean
        get() = state == State.DOWNLOAD_COMPLETED

    /**
     * PENDING, PAUSED and WAITING_FOR_NETWORK do not count as in progress.
     */
    val isInProgress: Boolean
        get() = state == State.CONNECTING ||
                state == State.DOWNLOADING ||
                state == State.EXTRACTING

    val isFailed: Boolean
        get() = state == State.FAILED
    val isCancelled: Boolean
        get() = state == State.CANCELLED

    fun withProgress(downloaded: Long, total: Long) = copy(
        downloadedBytes = downloaded,
        totalBytes = total
    )

    fun withSpeed(bytesPerSecond: Long) = copy(
        speedBytesPerSecond = bytesPerSecond
    )

    fun withState(newState: State) = copy(state = newState)
}
