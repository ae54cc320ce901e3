/*
 * Relays player analytics callbacks from one source to every other registered listener, so several
 * views can follow the same playback events. Listeners join with addListener and leave with
 * removeListener. Each notify method takes the sender as its first argument, then the same
 * arguments as the AnalyticsListener callback it forwards. All notify methods route through
 * dispatch, which walks the shared listener list and skips only the entry identical to the sender.
 * That list is the only state, shared process-wide because the object is a singleton, and
 * registration order sets the order in which listeners are called.
 */
package app.player.events

import android.view.Surface
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo
import com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passes on the player events that a view receives and does not use itself: every listener added
 * here gets each event, except the view the event came from.
 */
object PlayerEventNotifier {

    /**
     * A copy-on-write list, so each loop in dispatch walks a snapshot. A listener that adds or
     * removes listeners from inside its callback causes no ConcurrentModificationException, and
     * the change only takes effect from the next event.
     */
    private val listeners = CopyOnWriteArrayList<AnalyticsListener>()

    /**
     * JvmStatic lets Java callers write PlayerEventNotifier.addListener directly instead of going
     * through INSTANCE.
     */
    @JvmStatic
    fun addListener(listener: AnalyticsListener) {
        // The contains check keeps duplicates out, so registering the same listener twice still
        // yields one callback per event, not two.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: AnalyticsListener) {
        // Removing a listener that was never added, or was already removed, leaves the list
        // unchanged.
        listeners.remove(listener)
    }

    /**
     * Inline, so each notify call expands the loop in place and the lambda allocates no object.
     * source is compared by identity, not equals; a null source matches no listener, so every
     * listener is called.
     */
    private inline fun dispatch(source: Any?, block: (AnalyticsListener) -> Unit) {
        // Listeners run one after another on the caller's thread. If one throws, the loop stops
        // and the listeners after it miss this event.
        for (listener in listeners) {
            // Example: with A, B and C registered in that order and source B, first A and then C
            // receive the event. An object equal to B but not the same instance would still be
            // called.
            if (listener !== source) block(listener)
        }
    }

    /**
     * Every notify method below follows this pattern and lacks JvmStatic, so Java code calls it
     * through PlayerEventNotifier.INSTANCE. The source argument is not passed on, so receivers
     * cannot tell which view sent the event.
     */
    fun notifyAudioAttributesChanged(source: Any?, eventTime: AnalyticsListener.EventTime, audioAttributes: AudioAttributes) =
        dispatch(source) { it.onAudioAttributesChanged(eventTime, audioAttributes) }

    fun notifyAudioSessionId(source: Any?, eventTime: AnalyticsListener.EventTime, audioSessionId: Int) =
        dispatch(source) { it.onAudioSessionId(eventTime, audioSessionId) }

    /**
     * The three numbers go through unchanged; nothing here checks or converts their units.
     */
    fun notifyAudioUnderrun(source: Any?, eventTime: AnalyticsListener.EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) =
        dispatch(source) { it.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs) }

    fun notifyBandwidthEstimate(source: Any?, eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) =
        dispatch(source) { it.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate) }

    fun notifyDecoderDisabled(source: Any?, eventTime: AnalyticsListener.EventTime, trackType: Int, decoderCounters: DecoderCounters) =
        dispatch(source) { it.onDecoderDisabled(eventTime, trackType, decoderCounters) }

    fun notifyDecoderEnabled(source: Any?, eventTime: AnalyticsListener.EventTime, trackType: Int, decoderCounters: DecoderCounters) =
        dispatch(source) { it.onDecoderEnabled(eventTime, trackType, decoderCounters) }

    fun notifyDecoderInitialized(source: Any?, eventTime: AnalyticsListener.EventTime, trackType: Int, decoderName: String, initializedTimestampMs: Long) =
        dispatch(source) { it.onDecoderInitialized(eventTime, trackType, decoderName, initializedTimestampMs) }

    fun notifyDecoderInputFormatChanged(source: Any?, eventTime: AnalyticsListener.EventTime, trackType: Int, format: Format) =
        dispatch(source) { it.onDecoderInputFormatChanged(eventTime, trackType, format) }

    /**
     * Nullable parameters such as mediaLoadData are handed on as given, so each receiver must
     * handle null itself.
     */
    fun notifyDownstreamFormatChanged(source: Any?, eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData?) =
        dispatch(source) { it.onDownstreamFormatChanged(eventTime, mediaLoadData) }

    fun notifyDrmKeysLoaded(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onDrmKeysLoaded(eventTime) }

    fun notifyDrmKeysRemoved(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onDrmKeysRemoved(eventTime) }

    fun notifyDrmKeysRestored(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onDrmKeysRestored(eventTime) }

    fun notifyDrmSessionAcquired(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onDrmSessionAcquired(eventTime) }

    fun notifyDrmSessionManagerError(source: Any?, eventTime: AnalyticsListener.EventTime, error: Exception) =
        dispatch(source) { it.onDrmSessionManagerError(eventTime, error) }

    fun notifyDrmSessionReleased(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onDrmSessionReleased(eventTime) }

    fun notifyDroppedVideoFrames(source: Any?, eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) =
        dispatch(source) { it.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs) }

    fun notifyIsPlayingChanged(source: Any?, eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) =
        dispatch(source) { it.onIsPlayingChanged(eventTime, isPlaying) }

    /**
     * The load callbacks for started, completed, canceled and error are forwarded one by one.
     * Nothing here pairs a start with its end, so receivers see whatever order the source sends.
     */
    fun notifyLoadCanceled(source: Any?, eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) =
        dispatch(source) { it.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData) }

    fun notifyLoadCompleted(source: Any?, eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) =
        dispatch(source) { it.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData) }

    /**
     * error and wasCanceled go to every other listener exactly as received; this method makes no
     * decision about retrying the load.
     */
    fun notifyLoadError(source: Any?, eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?, error: IOException?, wasCanceled: Boolean) =
        dispatch(source) { it.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled) }

    fun notifyLoadStarted(source: Any?, eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) =
        dispatch(source) { it.onLoadStarted(eventTime, loadEventInfo, mediaLoadData) }

    fun notifyLoadingChanged(source: Any?, eventTime: AnalyticsListener.EventTime, isLoading: Boolean) =
        dispatch(source) { it.onLoadingChanged(eventTime, isLoading) }

    fun notifyMediaPeriodCreated(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onMediaPeriodCreated(eventTime) }

    fun notifyMediaPeriodReleased(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onMediaPeriodReleased(eventTime) }

    fun notifyMetadata(source: Any?, eventTime: AnalyticsListener.EventTime, metadata: Metadata) =
        dispatch(source) { it.onMetadata(eventTime, metadata) }

    fun notifyPlaybackParametersChanged(source: Any?, eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) =
        dispatch(source) { it.onPlaybackParametersChanged(eventTime, playbackParameters) }

    fun notifyPlaybackSuppressionReasonChanged(source: Any?, eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) =
        dispatch(source) { it.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason) }

    fun notifyPositionDiscontinuity(source: Any?, eventTime: AnalyticsListener.EventTime, reason: Int) =
        dispatch(source) { it.onPositionDiscontinuity(eventTime, reason) }

    fun notifyReadingStarted(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onReadingStarted(eventTime) }

    /**
     * surface may be null and is forwarded as is to each receiver in registration order.
     */
    fun notifyRenderedFirstFrame(source: Any?, eventTime: AnalyticsListener.EventTime, surface: Surface?) =
        dispatch(source) { it.onRenderedFirstFrame(eventTime, surface) }

    fun notifyRepeatModeChanged(source: Any?, eventTime: AnalyticsListener.EventTime, repeatMode: Int) =
        dispatch(source) { it.onRepeatModeChanged(eventTime, repeatMode) }

    fun notifySeekProcessed(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onSeekProcessed(eventTime) }

    fun notifySeekStarted(source: Any?, eventTime: AnalyticsListener.EventTime) =
        dispatch(source) { it.onSeekStarted(eventTime) }

    fun notifyShuffleModeChanged(source: Any?, eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) =
        dispatch(source) { it.onShuffleModeChanged(eventTime, shuffleModeEnabled) }

    fun notifySurfaceSizeChanged(source: Any?, eventTime: AnalyticsListener.EventTime, width: Int, height: Int) =
        dispatch(source) { it.onSurfaceSizeChanged(eventTime, width, height) }

    /**
     * trackGroups and trackSelections are both nullable and arrive together, so receivers get the
     * pair from a single call.
     */
    fun notifyTracksChanged(source: Any?, eventTime: AnalyticsListener.EventTime, trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) =
        dispatch(source) { it.onTracksChanged(eventTime, trackGroups, trackSelections) }

    fun notifyUpstreamDiscarded(source: Any?, eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData?) =
        dispatch(source) { it.onUpstreamDiscarded(eventTime, mediaLoadData) }

    /**
     * The four size values pass through untouched. A receiver that needs the displayed shape must
     * apply unappliedRotationDegrees and pixelWidthHeightRatio itself.
     */
    fun notifyVideoSizeChanged(source: Any?, eventTime: AnalyticsListener.EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) =
        dispatch(source) { it.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio) }

    /**
     * Like every method here, this returns Unit. When no other listener is registered, the call
     * does nothing.
     */
    fun notifyVolumeChanged(source: Any?, eventTime: AnalyticsListener.EventTime, volume: Float) =
        dispatch(source) { it.onVolumeChanged(eventTime, volume) }
}
