/*
 * Feeds three Progress updates to a ProgressListener that writes into a shared MutableStateFlow,
 * and checks the state, byte count, speed and throttling.
 */
package com.telnolio.playlink.download

import com.downloader.Progress
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.DownloadStatus.State
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.jvm.internal.Ref

class ProgressListenerTest {

    @Test
    fun gameDownloadProgressCarriesBytesAndSpeedAndIsThrottled() {
        val status = MutableStateFlow<DownloadStatus?>(DownloadStatus(taskId = "g1", state = State.CONNECTING))
        // The start is set 1250 ms back, so 2,500,000 bytes give about 2,500,000 / 1.25 =
        // 2,000,000 bytes per second; the lower bound allows for time passing during the test.
        val since = Ref.LongRef().apply { element = System.currentTimeMillis() - 1250 }
        val listener = ProgressListener(status, since, Ref.LongRef())

        listener.onProgress(Progress(2_500_000, 10_000_000))
        val first = status.value!!
        assertEquals(State.DOWNLOADING, first.state)
        assertEquals(2_500_000, first.downloadedBytes)
        assertTrue(first.speedBytesPerSecond in 1_900_000..2_000_000)

        // This update arrives right after the first, so the throttle drops it and the value stays
        // at 2,500,000.
        listener.onProgress(Progress(3_000_000, 10_000_000))
        assertEquals(2_500_000, status.value!!.downloadedBytes)

        // The final update, with every byte done, is kept despite the throttle, and the speed
        // stays the first one's.
        listener.onProgress(Progress(10_000_000, 10_000_000))
        assertEquals(10_000_000, status.value!!.downloadedBytes)
        assertEquals(first.speedBytesPerSecond, status.value!!.speedBytesPerSecond)
    }
}
