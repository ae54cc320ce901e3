/*
 * Wraps an ExoPlayer SimpleExoPlayer behind MediaPlayerApi and turns its callbacks into BasePlayer
 * notifications. The code needs stop() first to build the engine, and setBufferSize and setLooping
 * before setDataSource2, which builds the media source from the BrandResolver with those values.
 * prepareAsync2 and then start follow. While preparePending is set, state changes are ignored,
 * readiness is reported from the media source's onReadingStarted, and the first rendered frame
 * ends that phase. reset keeps the engine and the speed for reuse, while release frees the engine
 * and forgets the speed.
 */
package app.player2

import android.content.Context
import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder
import app.system.BrandResolver
import app.log6.LogUtil
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.Util
import java.io.IOException

class ExoMediaPlayer(context: Context) :
    BasePlayer(), Player.EventListener, VideoListener {
    private val tag = ExoMediaPlayer::class.java.simpleName
    /**
     * Last playWhenReady and state seen by onPlayerStateChanged; the next call compares against
     * them so only changes are reported.
     */
    private var playWhenReady = false
    /**
     * True from prepareAsync2 until the first frame renders or a reset or release. While it is
     * set, state callbacks are dropped and onReadingStarted reports prepared.
     */
    private var preparePending = false
    private var playbackState = Player.STATE_IDLE
    /**
     * Set on entering buffering, so that the following ready state sends the buffered info once.
     */
    private var isBuffering: Boolean = false
    /**
     * Repeat count handed to createMediaSource; it starts at 1, and setBufferSize clamps it to 0
     * or more.
     */
    private var repeatMode: Int = 1
    /**
     * Flag passed to createMediaSource and set by setLooping; it is read only when a data source
     * is built.
     */
    private var autoPlay = true
    /**
     * Kept so that a speed set before the engine exists or before preparing is reapplied in
     * prepareAsync2.
     */
    private var playbackParameters: PlaybackParameters? = null
    /**
     * Only the application context is kept; stop() uses it to build each engine.
     */
    private var context : Context? = context.applicationContext
    private var mediaSourceProvider : BrandResolver?= null
    private var mediaSource : MediaSource? = null
    private var player: SimpleExoPlayer? = null


    init {
        mediaSourceProvider = BrandResolver.Provider.create(context)
    }

    override fun setSurface(surface: Surface?) {
        player?.setVideoSurface(surface)
    }

    override fun prepareAsync2() {
        // Without a source or an engine there is nothing to prepare, so the call returns and no
        // pending phase begins.
        if (mediaSource == null || player == null) return
        playbackParameters?.run {
            player?.setPlaybackParameters(this)
        }
        preparePending = true
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. The listener is attached before prepare so the first onReadingStarted is seen.
        mediaSource?.addEventListener(Handler(), mediaSourceListener)
        player?.prepare(mediaSource!!)
        LogUtil.d(tag, ":: prepareAsync()")
    }
    override fun setDataSource2(path: String, headers: Map<String, String>?) {
        // Uses the repeat count and flag current at this moment, so later setLooping calls do not
        // change this source.
        mediaSource = mediaSourceProvider?.createMediaSource(path, headers, autoPlay, repeatMode)
        LogUtil.d(tag, ":: setDataSource()  mediaSource=$mediaSource ,path=$path")
    }

    /**
     * Builds a fresh engine on each call and registers this object for player and video events.
     */
    override fun stop() {
        context?.run {
            player = ExoPlayerFactory.newSimpleInstance(this, DefaultRenderersFactory(this),DefaultTrackSelector( ),DefaultLoadControl(), null, AnalyticsCollector.Factory(), Util.getLooper())
        }
        player?.addListener(this)
        player?.addVideoListener(this)
        LogUtil.d(tag, ":: initPlayer()  ExoPlayer=$player")
    }

    override fun setSpeed(speed: Float) {
        // Pitch stays at 1, so setSpeed(1.5f) stores PlaybackParameters(1.5, 1).
        setPlaybackParameters(speed,1f)
    }

    override fun setBufferSize(bufferSize: Int) {
        // For example, -3 becomes 0 and sets repeat mode 2, while 5 stays 5 and sets mode 0. The
        // engine part applies only if stop() has already run.
        repeatMode = bufferSize
        if (repeatMode <= 0) repeatMode = 0
        player?.run {
            // A non-positive value repeats everything, otherwise repeating is off
            setRepeatMode(if (this@ExoMediaPlayer.repeatMode == 0) 2 else 0)
        }
    }

    override fun setLooping(looping: Boolean) {
        autoPlay = looping
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        // A holder routes video to its surface, and null detaches the surface from the engine.
        holder?.run {
            player?.setVideoSurface(surface)
        }?:run {
            player?.setVideoSurface(null)
        }
    }

    fun setPlaybackParameters(speed: Float, pitch: Float){
        playbackParameters = PlaybackParameters(speed, pitch)
        player?.setPlaybackParameters(playbackParameters)
    }

    override fun getBufferedPercentage(): Int = player?.bufferedPercentage?:0

    override fun getCurrentPosition(): Long= player?.currentPosition?:0L

    override fun getDuration(): Long= player?.duration?:0L

    /**
     * Returns false with no player. Otherwise the state must be buffering or ready, and playWhenReady
     * must also be true.
     */
    override fun isPlaying(): Boolean {
        if (player == null) return false
        val state = player?.playbackState
        return (state == Player.STATE_BUFFERING || state == Player.STATE_READY)
                && (player?.playWhenReady?:false)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        LogUtil.e(tag, ":: onPlayerError() " + LogUtil.getErrorInfo(error))
        notifyError()
    }

    /**
     * Returning here also skips storing the fields below, so the first change after the first
     * frame is compared with the values held from before prepare, which reset sets to idle.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if(preparePending)
            return
        // Only a change in either value is reported. For example, pausing while ready arrives as
        // READY with a new playWhenReady and sends nothing unless buffering came before it.
        if (this.playWhenReady != playWhenReady || this.playbackState != playbackState){
            when(playbackState){
                Player.STATE_BUFFERING -> {
                    LogUtil.d(tag, ":: onPlayerStateChanged() :: state=buffering, bufferPercentage=${getBufferedPercentage()}")
                    notifyInfo(3, getBufferedPercentage())
                    isBuffering = true
                }
                Player.STATE_READY -> {
                    if (isBuffering) {
                        LogUtil.d(tag, ":: onPlayerStateChanged() :: state=buffered, bufferPercentage=${getBufferedPercentage()}")
                        notifyInfo(4, getBufferedPercentage())
                        isBuffering = false
                    }
                }
                Player.STATE_ENDED -> {
                    LogUtil.d(tag, ":: onPlayerStateChanged() :: state=completion")
                    notifyCompletion()
                }
                Player.STATE_IDLE -> LogUtil.d(tag, ":: onPlayerStateChanged() :: state=idle")
            }
        }
        this.playbackState = playbackState
        this.playWhenReady = playWhenReady
    }

    override fun onRenderedFirstFrame() {
        // Sends info code 2 once per prepare and ends the pending phase, which re-enables state
        // reporting.
        if(preparePending){
            LogUtil.d(tag, ":: onRenderedFirstFrame() render first frame!")
            notifyInfo(2, 0)
            preparePending = false
        }
    }

    override fun onSeekProcessed() {
        LogUtil.d(tag, ":: onSeekProcessed()")
        notifySeekComplete()
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        LogUtil.d(tag, ":: onVideoSizeChanged()  width=$width , height=$height ,degree=$unappliedRotationDegrees")
        // A rotation above 0 is sent first as info code 1 with the degrees (90 gives notifyInfo(1,
        // 90)), then the size follows.
        if(unappliedRotationDegrees > 0)
            notifyInfo(1, unappliedRotationDegrees)
        notifyVideoSizeChanged(width, height)

    }


    override fun pause() {
        player?.setPlayWhenReady(false)
    }

    override fun release() {
        // Listeners are detached before the engine is released. The tracked fields then return to
        // their starting values, and unlike reset, the speed is forgotten.
        mediaSource?.removeEventListener(mediaSourceListener)
        player?.removeListener(this)
        player?.removeVideoListener(this)
        player?.release()
        preparePending = false
        isBuffering = false
        playWhenReady = false
        playbackState = Player.STATE_IDLE
        playbackParameters = null
        LogUtil.d(tag, ":: release()")
    }

    override fun reset() {
        // stop(true) also clears the engine's media, so prepareAsync2 must run again before
        // playback; the speed is kept.
        player?.stop(true)
        mediaSource?.removeEventListener(mediaSourceListener)
        preparePending = false
        isBuffering = false
        playWhenReady = false
        playbackState = Player.STATE_IDLE
        LogUtil.d(tag, ":: reset()")
    }

    override fun seekTo(time: Long) {
        player?.seekTo(time)
    }

    override fun setVolume(v1: Float, v2: Float) {
        // The engine takes one volume, so the two channel values are averaged: 0.2 and 0.6 give
        // 0.4.
        player?.setVolume((v1 + v2) / 2)
    }

    override fun start() {
        player?.setPlayWhenReady(true)
    }

    private val mediaSourceListener = object  :  MediaSourceEventListener{
        override fun onDownstreamFormatChanged(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
        ) {
        }

        override fun onLoadCanceled(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
        ) {
        }

        override fun onLoadCompleted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
        ) {
        }

        override fun onLoadError(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?,
            error: IOException?,
            wasCanceled: Boolean
        ) {
        }

        override fun onLoadStarted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
        ) {
        }

        override fun onMediaPeriodCreated(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?
        ) {
        }

        override fun onMediaPeriodReleased(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?
        ) {
        }

        override fun onReadingStarted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?
        ) {
            // Reports prepared only during a pending prepare, so reads that start after the first
            // frame send nothing.
            if(preparePending){
                notifyPrepared()
                LogUtil.d(tag, ":: notifyOnPrepared()")
            }
        }

        override fun onUpstreamDiscarded(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
        ) {
        }
    }
}
