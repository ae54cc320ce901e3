/*
 * Wraps one ExoPlayer instance that plays a single audio URI, with an optional SubRip lyrics track
 * merged in. setMediaUri stores the URI and calls play, which creates the player on first use and
 * starts it. prepareMedia then builds a source from the stored URI and lyricsUri and passes it to
 * that player. release and destroy drop the player but keep its last position, so a later
 * play(true) can resume there. Every player call is null-checked, so with a null context nothing
 * is created and every call does nothing.
 */
package app.msg.util

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

class AudioPlayer(private val context: Context?) {
    
    interface PlaybackListener {
        fun stop()
    }
    
    /**
     * Shared by the local and HTTP data source factories so both report to one meter; the subtitle
     * factory does not use it.
     */
    private val bandwidthMeter = DefaultBandwidthMeter()
    
    var player: SimpleExoPlayer? = null
        private set
    
    /**
     * Written only by release and read only when play is called with true.
     */
    private var savedPosition: Long = 0
    
    var listener: PlaybackListener? = null
    /**
     * Copied onto the player on each play call, so a later change has no effect until play runs
     * again.
     */
    var repeatMode: Int = 0
    private var mediaUri: Uri? = null
    var lyricsUri: Uri? = null
    
    /**
     * The position must be read before release, since the player is discarded right after.
     */
    fun release() {
        player?.let {
            savedPosition = it.currentPosition
            it.release()
        }
        player = null
    }
    
    private fun buildLocalSource(uri: Uri): MediaSource {
        val userAgent = context?.let { ctx ->
            Util.getUserAgent(ctx, "demoplayer")
        }
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent, bandwidthMeter)
        return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }
    
    private fun buildHttpSource(uri: Uri): MediaSource {
        val userAgent = context?.let { ctx ->
            Util.getUserAgent(ctx, "demoplayer")
        }
        val dataSourceFactory = DefaultHttpDataSourceFactory(userAgent, bandwidthMeter)
        return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }
    
    private fun buildMediaSource(uri: Uri, lyricsUri: Uri?): MediaSource {
        // Only the http and https schemes use the HTTP factory; any other scheme, or none, falls
        // to the default factory.
        val mediaSource = if (uri.scheme == "http" || uri.scheme == "https") {
            buildHttpSource(uri)
        } else {
            buildLocalSource(uri)
        }
        
        return lyricsUri?.let { lyricsUri ->
            MergingMediaSource(mediaSource, buildSubtitleSource(lyricsUri))
        } ?: mediaSource
    }
    
    private fun buildSubtitleSource(uri: Uri): MediaSource {
        val userAgent = context?.let { ctx ->
            Util.getUserAgent(ctx, "")
        }
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        
        // Declares the lyrics as SubRip text with language tag ch and no selection flags; the
        // duration is passed below as C.TIME_UNSET.
        val format = Format.createTextSampleFormat(
            null,
            "application/x-subrip",
            Format.NO_VALUE,
            "ch"
        )
        
        return SingleSampleMediaSource.Factory(dataSourceFactory)
            .createMediaSource(uri, format, C.TIME_UNSET)
    }
    
    fun play(seekToSavedPosition: Boolean) {
        if (player == null) {
            // Created only once and then reused; with a null context it stays null.
            player = context?.let { ctx ->
                ExoPlayerFactory.newSimpleInstance(
                    ctx,
                    DefaultRenderersFactory(ctx),
                    DefaultTrackSelector(),
                    DefaultLoadControl()
                )
            }
        }
        
        player?.repeatMode = repeatMode
        player?.playWhenReady = true
        // Seeks within window 0. With true it resumes at savedPosition, for example 42000 after a
        // release at 42 s; with false it restarts at 0.
        player?.seekTo(0, if (seekToSavedPosition) savedPosition else 0)
    }
    
    fun getDuration(): Long {
        return player?.duration ?: 0L
    }
    
    /**
     * Releases first and then notifies, so the listener already sees a null player.
     */
    fun stopPlayback() {
        destroy()
        listener?.stop()
    }
    
    fun prepareMedia() {
        // Does nothing until setMediaUri has stored a URI, or while no player exists.
        mediaUri?.let { uri ->
            val mediaSource = buildMediaSource(uri, lyricsUri)
            player?.prepare(mediaSource, true, false)
        }
    }
    
    /**
     * Attaches only to the current player, so a player created after release does not get
     * listeners added earlier.
     */
    fun addPlayerListener(listener: AnalyticsListener?) {
        listener?.let {
            player?.addAnalyticsListener(it)
        }
    }
    
    /**
     * Starts the player from position 0 but does not prepare the new source; prepareMedia must be
     * called after it.
     */
    fun setMediaUri(uri: Uri) {
        mediaUri = uri
        play(false)
    }
    
    fun destroy() {
        release()
    }
}
