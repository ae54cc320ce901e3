package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import game.event.AnalyticsEvent
import game.event.GameSdk
import java.net.URLEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Manager class responsible for handling download operations
 */
class DownloadManager {

    internal suspend fun runDownloadAndInstallJob(
        scope: CoroutineScope,
        flow: Flow<DownloadStatus>,
        extracted: Ref.BooleanRef
    ) {
        // Collection ends either when the flow completes or when the collector cancels the scope
        // on EXTRACT_COMPLETED; extracted tells the caller which of the two happened.
        flow.collect(DownloadAndInstallCollector(extracted, scope))
    }

    internal suspend fun reportDownloadUrl(
        status: DownloadStatus,
        gamePackage: GamePackage
    ) {
        val report = NetworkDiagnostics.getReport(status.url)
        // A missing GameSdk instance drops the event. The URL and the diagnostic report are
        // percent-encoded as UTF-8 first.
        GameSdk.instance?.trackEvent(
            AnalyticsEvent.DownloadExpReportEvent(
                downloadUrl = URLEncoder.encode(status.url, "UTF-8"),
                gameId = gamePackage.gameId,
                version = gamePackage.versionName,
                msg = URLEncoder.encode(report, "UTF-8")
            ),
            null,
            null
        )
    }

    internal class ExtractionProgressHandler(
        private val manager: DownloadManager,
        private val statusFlow: MutableStateFlow<DownloadStatus?>
    ) : Function1<DownloadStatus, Unit> {
        override fun invoke(updatedStatus: DownloadStatus) {
            manager.logger.logDebug(
                "DownloadManager",
                "Extraction progress: " + updatedStatus.progress + ", state: " + updatedStatus.state
            )
            // Each update replaces the whole status rather than merging fields.
            statusFlow.value = updatedStatus
        }
    }

    /**
     * Marks the extraction as done and cancels the collecting job once extraction completes
     */
    private class DownloadAndInstallCollector(
        private val extracted: Ref.BooleanRef,
        private val scope: CoroutineScope
    ) : FlowCollector<DownloadStatus> {
        override suspend fun emit(value: DownloadStatus) {
            // Every state other than EXTRACT_COMPLETED is ignored. The flag is set before
            // cancelling so the caller can rely on it once collection stops.
            if (value.state == DownloadStatus.State.EXTRACT_COMPLETED) {
                extracted.element = true
                scope.coroutineContext.cancel()
            }
        }
    }
}
