/*
 * Feeds one DownloadStatus for every State, in declaration order, into DownloadStatusFlow and
 * checks that only four states come out, in the order they went in.
 */
package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.DownloadStatus.State
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadStatusFlowTest {

    @Test
    fun theStatusFlowPassesOnlyTheStagesTheGameScreenShows() {
        val states = State.values().map { DownloadStatus(state = it) }
        val shown = runBlocking { DownloadStatusFlow(flowOf(*states.toTypedArray())).toList() }.map { it.state }
        assertEquals(listOf(State.DOWNLOAD_CREATED, State.VERIFIED, State.EXTRACTING, State.DOWNLOAD_COMPLETED), shown)
    }
}
