/*
 * Wraps an upstream Flow of DownloadStatus and passes on only DOWNLOAD_CREATED, VERIFIED,
 * DOWNLOAD_COMPLETED and EXTRACTING. Every other state is dropped, including final ones such as
 * FAILED and EXTRACT_COMPLETED. Each collect call collects upstream again through a new filter.
 */
package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow implementation that filters DownloadStatus updates
 */
class DownloadStatusFlow(
    private val upstream: Flow<DownloadStatus>
) : Flow<DownloadStatus> {

    override suspend fun collect(collector: FlowCollector<DownloadStatus>) {
        upstream.collect(DownloadStatusFilter(collector))
    }

    private class DownloadStatusFilter(
        private val downstream: FlowCollector<DownloadStatus>
    ) : FlowCollector<DownloadStatus> {

        /**
         * Forwarding suspends on downstream.emit, so a slow collector also slows the upstream.
         */
        override suspend fun emit(value: DownloadStatus) {
            // Only emit the selected states
            when (value.state) {
                DownloadStatus.State.DOWNLOAD_CREATED,
                DownloadStatus.State.VERIFIED,
                DownloadStatus.State.DOWNLOAD_COMPLETED,
                DownloadStatus.State.EXTRACTING -> downstream.emit(value)

                else -> {
                    // Ignore other status types
                }
            }
        }
    }
}
