/*
 * Shows a play button, an animated indicator and a duration label for one audio clip, and drives
 * an injected AudioPlayer when the button is tapped. Before the first tap, the host supplies the
 * player with setMediaPlayer and a source with setUrl or setFilePath. playAudio starts or stops
 * playback, and the player's callbacks on this view then set the playing flag, the duration text
 * and the end flag. The end flag links the player callbacks to startAnimation: while it is false
 * the indicator restarts after each cycle, and once it is true the next finished cycle puts the
 * button back to idle. The other analytics events are passed unchanged to PlayerEventNotifier,
 * with this view as the source.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import app.common3.ToastUtils
import app.msg.cpspace.AttrIds
import app.msg.cpspace.CpSpaceModule
import app.msg.util.AudioPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import app.player.events.PlayerEventNotifier
import app.storage2.StorageManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.cydanix.msg.msg_api.databinding.MsgViewAudioLongViewBinding
import java.io.File
import java.io.IOException
import kotlin.math.ceil
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.cydanix.msg.msg_api.R

/**
 * 长音频 View
 */
class AudioLongView : FrameLayout, AnalyticsListener, AudioPlayer.PlaybackListener {

    private val TAG = AudioLongView::class.java.simpleName
    /**
     * Player supplied by the host through setMediaPlayer. While it is null, every player call in
     * this view is skipped by the safe calls.
     */
    private var mMusicPlayer: AudioPlayer? = null
    private var mUrl: String? = null
    /**
     * When true, onPrepared reads the clip length from the player and writes it into the label.
     * When false, the label keeps whatever setAudioDuration last set.
     */
    var isOld = true
    /**
     * Used only when mUrl is null or empty, so a URL always takes precedence over a local path.
     */
    private var mFilePath: String? = null //直接从本地的路径播放
    /**
     * Clip length in whole seconds, rounded up from the player's millisecond duration.
     */
    private var mTotalDuration = 0
    /**
     * Written by playAudio, onPlayerStateChanged, onPlayerError and the animation end callback.
     * playAudio reads it to decide whether a tap starts or stops playback.
     */
    private var mIsPlaying = false //当前是否正在播放
    /**
     * Starts true, so no animation loop runs before the first READY. onPrepared clears it, and
     * STATE_ENDED, onPlayerError and stop set it again.
     */
    private var end = true
    /**
     * Binding to the inflated layout. It is filled once in init, and every view access goes
     * through it with safe calls.
     */
    private var mView: MsgViewAudioLongViewBinding? = null

    /**
     * Every constructor ends in init(), so the layout and the click handler exist however the view
     * is created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    fun isPlaying(): Boolean {
        return mIsPlaying
    }

    private fun init() {
        // Inflating with this as the root attaches the layout directly under the FrameLayout, and
        // the returned view is what the binding is created from.
        val view = View.inflate(context, R.layout.msg_view_audio_long_view, this)
        mView = MsgViewAudioLongViewBinding.bind(view)
        // The first image is the only control: each tap goes through playAudio, which both starts
        // and stops playback.
        mView?.firstImage?.setOnClickListener {
            playAudio()
        }
        CpSpaceModule.logger.i(TAG, "init :: ")
    }

    private fun onPrepared() {
        CpSpaceModule.logger.i(TAG, "onPrepared :: ")
        if (isOld) {
            // getDuration is in milliseconds and is rounded up, so 1500 ms becomes 1.5 and then 2,
            // and 3000 ms stays 3. A null player gives 0, which setAudioDuration shows as an empty
            // label.
            mTotalDuration = ceil(mMusicPlayer?.getDuration()?.div(1000.0) ?: 0.0).toInt()
            setAudioDuration(mTotalDuration)
        }
        // end must be cleared before the animation starts, otherwise the first cycle's end
        // callback would see end as true and reset the icon at once.
        end = false
        startAnimation(0)
    }

    private fun playAudio() {
        CpSpaceModule.logger.i(
            TAG, "playAudio :: has playing = " + StorageManager.getDefaultStorage()
                .getBoolean("audio_playing", false)
        )
        // Any current playback is stopped before the source is set again, so every start begins
        // from a freshly set media Uri.
        mMusicPlayer?.stopPlayback()
        mMusicPlayer?.listener = this
        // A non-empty URL is parsed and used as is. The local path is only consulted when no URL
        // is set.
        if (!(mUrl.isNullOrEmpty())) {
            mMusicPlayer?.setMediaUri(Uri.parse(mUrl))
        } else {
            if (!mFilePath.isNullOrEmpty()) {

                // 7.0 及以上通过 FileProvider 获取本地文件的 Uri
                val path = context.packageName + ".fileprovider"
                // On API levels above M, the file is exposed through the FileProvider with the
                // authority formed from the package name plus ".fileprovider". Older levels use a
                // plain file Uri.
                val fileUri: Uri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    FileProvider.getUriForFile(context, path, File(mFilePath))
                } else {
                    Uri.fromFile(File(mFilePath))
                }
                mMusicPlayer?.setMediaUri(fileUri)
            }
        }
        // Registers this view for the player callbacks below, which set mIsPlaying, the duration
        // and the end flag once playback actually begins.
        mMusicPlayer?.addPlayerListener(this)

        CpSpaceModule.logger.i(TAG, "playAudio :: mIsPlaying -> $mIsPlaying")
        // The toggle uses the flag as last updated by the player callbacks. After STATE_ENDED the
        // flag is false, so the next tap starts playback again instead of stopping it.
        if (!mIsPlaying) {
            mMusicPlayer?.prepareMedia()
            mIsPlaying = true
        } else {
            mMusicPlayer?.stopPlayback()
            mIsPlaying = false
        }
        // The icon follows the flag at once, before the player has reported any state.
        showPlayingView(mIsPlaying)
    }

    private fun showPlayingView(isPlay: Boolean) {
        if (isPlay) {
            mView?.firstImage?.setImageResource(R.drawable.icon_playing)
        } else {
            mView?.firstImage?.setImageResource(R.drawable.icon_idle)
        }
    }

    private fun startAnimation(index: Int) {
        // Values above 1 wrap to 0, so the counter passed along the chain of animations runs 0, 1,
        // 0, 1 and never grows.
        var i = if (index > 1) 0 else index
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.msg_audio_long_playing_anim)
        // A fresh animation is loaded for every cycle. The loop comes from onAnimationEnd starting
        // the next one, not from a repeat setting in the resource.
        mView?.secondImage?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                mView?.secondImage?.clearAnimation()
                // This callback turns the icon back to idle once playback has ended (a player
                // error does it at once). Until end is set, each finished cycle starts the next one.
                if (end) {
                    mIsPlaying = false
                    showPlayingView(mIsPlaying)
                } else {
                    // The next cycle begins only after the previous one has been cleared, so at
                    // most one animation from this chain runs on the second image at a time.
                    i++
                    startAnimation(i)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    /**
     * 设置音频时长
     */
    fun setAudioDuration(duration: Int) {
        var durations = ""
        // Only a positive value produces text, followed by a double-quote mark (5 gives 5 "). Zero
        // or a negative value clears the label.
        if (duration > 0) {
            durations = "$duration \""
        }
        mView?.textView?.text = durations
    }

    fun setFilePath(filePath: String?) {
        mFilePath = filePath
    }

    /**
     * Only stores the reference. The view becomes a listener of the player in playAudio, not here.
     */
    fun setMediaPlayer(player: AudioPlayer?) {
        mMusicPlayer = player
        CpSpaceModule.logger.i(TAG, "setMediaPlayer: $mMusicPlayer")
    }

    fun setUrl(url: String?) {
        mUrl = url
    }

    override fun onAudioAttributesChanged(
        eventTime: AnalyticsListener.EventTime,
        audioAttributes: AudioAttributes
    ) {
        // This and the other pure forwarding callbacks add no state of their own. They pass the
        // event to PlayerEventNotifier with this view as the source.
        PlayerEventNotifier.notifyAudioAttributesChanged(this, eventTime, audioAttributes)
    }

    override fun onAudioSessionId(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        PlayerEventNotifier.notifyAudioSessionId(this, eventTime, audioSessionId)
    }

    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        PlayerEventNotifier.notifyAudioUnderrun(
            this,
            eventTime,
            bufferSize,
            bufferSizeMs,
            elapsedSinceLastFeedMs
        )
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        PlayerEventNotifier.notifyBandwidthEstimate(
            this,
            eventTime,
            totalLoadTimeMs,
            totalBytesLoaded,
            bitrateEstimate
        )
    }

    override fun onDecoderDisabled(
        eventTime: AnalyticsListener.EventTime,
        trackType: Int,
        decoderCounters: DecoderCounters
    ) {
        PlayerEventNotifier.notifyDecoderDisabled(this, eventTime, trackType, decoderCounters)
    }

    override fun onDecoderEnabled(
        eventTime: AnalyticsListener.EventTime,
        trackType: Int,
        decoderCounters: DecoderCounters
    ) {
        PlayerEventNotifier.notifyDecoderEnabled(this, eventTime, trackType, decoderCounters)
    }

    override fun onDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        trackType: Int,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
        PlayerEventNotifier.notifyDecoderInitialized(
            this,
            eventTime,
            trackType,
            decoderName,
            initializedTimestampMs
        )
    }

    override fun onDecoderInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        trackType: Int,
        format: Format
    ) {
        PlayerEventNotifier.notifyDecoderInputFormatChanged(this, eventTime, trackType, format)
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
        PlayerEventNotifier.notifyDownstreamFormatChanged(this, eventTime, mediaLoadData)
    }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifyDrmKeysLoaded(this, eventTime)
    }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifyDrmKeysRemoved(this, eventTime)
    }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifyDrmKeysRestored(this, eventTime)
    }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifyDrmSessionAcquired(this, eventTime)
    }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        PlayerEventNotifier.notifyDrmSessionManagerError(this, eventTime, error)
    }

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifyDrmSessionReleased(this, eventTime)
    }

    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        PlayerEventNotifier.notifyDroppedVideoFrames(this, eventTime, droppedFrames, elapsedMs)
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        // Only forwarded. The view's own playing flag is derived in onPlayerStateChanged from
        // playWhenReady and the playback state instead.
        PlayerEventNotifier.notifyIsPlayingChanged(this, eventTime, isPlaying)
    }

    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
        mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
        PlayerEventNotifier.notifyLoadCanceled(this, eventTime, loadEventInfo, mediaLoadData)
    }

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
        mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
        PlayerEventNotifier.notifyLoadCompleted(this, eventTime, loadEventInfo, mediaLoadData)
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
        mediaLoadData: MediaSourceEventListener.MediaLoadData?,
        error: IOException?,
        wasCanceled: Boolean
    ) {
        // Load errors are only forwarded. The icon reset and the failure toast happen only in
        // onPlayerError.
        PlayerEventNotifier.notifyLoadError(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
        mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
        PlayerEventNotifier.notifyLoadStarted(this, eventTime, loadEventInfo, mediaLoadData)
    }

    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        PlayerEventNotifier.notifyLoadingChanged(this, eventTime, isLoading)
    }

    override fun onMediaPeriodCreated(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifyMediaPeriodCreated(this, eventTime)
    }

    override fun onMediaPeriodReleased(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifyMediaPeriodReleased(this, eventTime)
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        PlayerEventNotifier.notifyMetadata(this, eventTime, metadata)
    }

    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters
    ) {
        PlayerEventNotifier.notifyPlaybackParametersChanged(this, eventTime, playbackParameters)
    }

    override fun onPlaybackSuppressionReasonChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackSuppressionReason: Int
    ) {
        PlayerEventNotifier.notifyPlaybackSuppressionReasonChanged(
            this,
            eventTime,
            playbackSuppressionReason
        )
    }

    override fun onPlayerError(
        eventTime: AnalyticsListener.EventTime,
        error: ExoPlaybackException
    ) {
        // Setting end stops the animation loop. The icon is reset here as well, since no animation
        // may be running yet.
        mIsPlaying = false
        showPlayingView(mIsPlaying)
        ToastUtils.showText("播放失败")
        end = true
        CpSpaceModule.logger.i(TAG, "onPlayerError :: error -> $error")
    }

    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // The flag is true only while the player is buffering or ready and is asked to play. For
        // example, READY with playWhenReady false gives false, and ENDED with playWhenReady true
        // also gives false.
        mIsPlaying =
            (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) && playWhenReady
        // Every state change into READY, including one after a rebuffer, runs onPrepared again,
        // which restarts the animation. IDLE and BUFFERING only update the flag above.
        when (playbackState) {
            Player.STATE_READY -> {
                onPrepared()
            }
            // The running animation is not stopped here. It finishes its current cycle, sees end
            // as true and then resets the flag and icon.
            Player.STATE_ENDED -> end = true
        }
        CpSpaceModule.logger.i(
            TAG, "onPlayerStateChanged :: playWhenReady -> " + playWhenReady + "  playbackState -> " + playbackState
                    + " " + TAG + " -> " + hashCode() + " isPlaying -> " + mIsPlaying
        )
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        reason: Int
    ) {
        PlayerEventNotifier.notifyPositionDiscontinuity(this, eventTime, reason)
    }

    override fun onReadingStarted(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifyReadingStarted(this, eventTime)
    }

    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        surface: Surface?
    ) {
        PlayerEventNotifier.notifyRenderedFirstFrame(this, eventTime, surface)
    }

    override fun onRepeatModeChanged(
        eventTime: AnalyticsListener.EventTime,
        repeatMode: Int
    ) {
        PlayerEventNotifier.notifyRepeatModeChanged(this, eventTime, repeatMode)
    }

    override fun onSeekProcessed(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifySeekProcessed(this, eventTime)
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        PlayerEventNotifier.notifySeekStarted(this, eventTime)
    }

    override fun onShuffleModeChanged(
        eventTime: AnalyticsListener.EventTime,
        shuffleModeEnabled: Boolean
    ) {
        PlayerEventNotifier.notifyShuffleModeChanged(this, eventTime, shuffleModeEnabled)
    }

    override fun onSurfaceSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int
    ) {
        PlayerEventNotifier.notifySurfaceSizeChanged(this, eventTime, width, height)
    }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        // While playback is running, a timeline change is handled the same way as reaching READY,
        // so the duration and animation are refreshed again.
        if (!end) {
            onPrepared()
        }
    }

    override fun onTracksChanged(
        eventTime: AnalyticsListener.EventTime,
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?
    ) {
        PlayerEventNotifier.notifyTracksChanged(this, eventTime, trackGroups, trackSelections)
    }

    override fun onUpstreamDiscarded(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
        PlayerEventNotifier.notifyUpstreamDiscarded(this, eventTime, mediaLoadData)
    }

    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        PlayerEventNotifier.notifyVideoSizeChanged(
            this,
            eventTime,
            width,
            height,
            unappliedRotationDegrees,
            pixelWidthHeightRatio
        )
    }

    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
        PlayerEventNotifier.notifyVolumeChanged(this, eventTime, volume)
    }

    /**
     * Ends the animation loop the same way STATE_ENDED does: the current cycle finishes, then the
     * button returns to idle.
     */
    override fun stop() {
        end = true
        CpSpaceModule.logger.i(TAG, "stop :: ")

    }
}
