/*
 * Checks DownloadStatus's derived values: combined progress, where the download fills the first
 * half of the bar and extraction the second, plus the percentage, speed and remaining-time texts,
 * including their unknown-size case.
 */
package com.telnolio.playlink.models

import com.telnolio.playlink.models.DownloadStatus.State
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadStatusTest {

    private val halfway = DownloadStatus(state = State.DOWNLOADING).withProgress(4_000_000, 10_000_000)

    @Test
    fun downloadFillsTheFirstHalfOfTheBarAndExtractionTheSecond() {
        // 4,000,000 of 10,000,000 is 40% of the download and 0.2 of the bar; extracting at 0.5
        // gives 0.5 + 0.5 × 0.5 = 0.75.
        assertEquals(0.2f, halfway.combinedProgress, 1e-6f)
        assertEquals("40%", halfway.progressText)
        assertEquals(0.5f, halfway.withState(State.DOWNLOAD_COMPLETED).combinedProgress, 1e-6f)
        assertEquals(0.75f, halfway.copy(state = State.EXTRACTING, extractProgress = 0.5f).combinedProgress, 1e-6f)
        assertEquals(1f, halfway.withState(State.EXTRACT_COMPLETED).combinedProgress, 1e-6f)
    }

    @Test
    fun unknownSizeShowsNoProgressAndNoTimeLeft() {
        val unknown = DownloadStatus(state = State.DOWNLOADING, downloadedBytes = 500).withSpeed(100)
        assertEquals(0f, unknown.combinedProgress, 0f)
        assertEquals("0%", unknown.progressText)
        assertEquals(-1L, unknown.estimatedTimeRemaining)
        assertEquals("", unknown.estimatedTimeRemainingText)
    }

    @Test
    fun speedAndTimeLeftTexts() {
        val s = halfway.copy(downloadedBytes = 0).withSpeed(100_000)
        // 100,000 B/s shows as 97 KB/s (100,000 / 1024 ≈ 97.7, cut down). 10,000,000 bytes left
        // take 100 s, "1 min 40 sec", and 12,000,000 take 120 s, shown without seconds.
        assertEquals("97 KB/s", s.speedText)
        assertEquals("1 min 40 sec remaining", s.estimatedTimeRemainingText)
        assertEquals("2 min remaining", s.withProgress(0, 12_000_000).estimatedTimeRemainingText)
        assertEquals("512 B/s", s.withSpeed(512).speedText)
    }
}
