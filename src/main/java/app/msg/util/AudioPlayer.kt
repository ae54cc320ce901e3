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
import o0O0OO.o000000_2
import o0O0OO.o00000O_2
import o0O0OO.o000OO_2
import o0O0OO.o00O0O_2
import o0O0OooO.o000OO00_2
import o0O0OooO.o000OO0O_2
import o0O0OooO.o00_2
import o0O0o00.o000Oo0_2
import app.player.events.OooOOOO_2

/**
 * With a null context, play never creates a player, and every later call that goes through player
 * does nothing.
 */
class AudioPlayer(private val context: Context?) {
    
    interface PlaybackListener {
        fun stop()
    }
    
    private val bandwidthMeter = o000OO0O_2()
    
    var player: SimpleExoPlayer? = null
        private set
    
    /**
     * This value is kept across release so that play(true) can resume where playback stopped.
     */
    private var savedPosition: Long = 0
    
    var listener: PlaybackListener? = null
    var repeatMode: Int = 0
    private var mediaUri: Uri? = null
    var lyricsUri: Uri? = null
    
    fun release() {
        player?.let {
            // The position is read before the player is released, because the reference is dropped
            // right after.
            savedPosition = it.currentPosition
            it.o0OO00O()
        }
        player = null
    }
    
    private fun buildLocalSource(uri: Uri): o00O0O_2 {
        val userAgent = context?.let { ctx ->
            o000Oo0_2.OoooOoo(ctx, "demoplayer")
        }
        val dataSourceFactory = o000OO00_2(context, userAgent, bandwidthMeter)
        return o00000O_2.OooO00o_2(dataSourceFactory).createMediaSource(uri)
    }
    
    private fun buildHttpSource(uri: Uri): o00O0O_2 {
        val userAgent = context?.let { ctx ->
            o000Oo0_2.OoooOoo(ctx, "demoplayer")
        }
        val dataSourceFactory = o00_2(userAgent, bandwidthMeter)
        return o00000O_2.OooO00o_2(dataSourceFactory).createMediaSource(uri)
    }
    
    private fun buildMediaSource(uri: Uri, lyricsUri: Uri?): o00O0O_2 {
        // Only http and https go through the network factory. Any other scheme is read through the
        // context-based local factory.
        val mediaSource = if (uri.scheme == "http" || uri.scheme == "https") {
            buildHttpSource(uri)
        } else {
            buildLocalSource(uri)
        }
        
        // When lyricsUri is set, the subtitle source is combined with the media source; otherwise
        // the media source is used alone.
        return lyricsUri?.let { lyricsUri ->
            o000000_2(mediaSource, buildSubtitleSource(lyricsUri))
        } ?: mediaSource
    }
    
    private fun buildSubtitleSource(uri: Uri): o00O0O_2 {
        val userAgent = context?.let { ctx ->
            o000Oo0_2.OoooOoo(ctx, "")
        }
        val dataSourceFactory = o000OO00_2(context, userAgent)
        
        val format = Format.OooOo0o(
            null,
            "application/x-subrip",
            Format.NO_VALUE,
            "ch"
        )
        
        return o000OO_2.OooO0O0_2(dataSourceFactory)
            .createMediaSource(uri, format, C.TIME_UNSET)
    }
    
    fun play(seekToSavedPosition: Boolean) {
        if (player == null) {
            player = context?.let { ctx ->
                ExoPlayerFactory.newSimpleInstance(
                    ctx,
                    DefaultRenderersFactory(ctx),
                    DefaultTrackSelector(),
                    DefaultLoadControl()
                )
            }
        }
        
        // repeatMode is applied again on every play, so changes take effect on the next call.
        player?.repeatMode = repeatMode
        player?.OooOOO(true)
        player?.seekTo(0, if (seekToSavedPosition) savedPosition else 0)
    }
    
    fun getDuration(): Long {
        return player?.duration ?: 0L
    }
    
    fun stopPlayback() {
        destroy()
        listener?.stop()
    }
    
    /**
     * This does nothing until setMediaUri has stored a URI and play has created a player.
     */
    fun prepareMedia() {
        mediaUri?.let { uri ->
            val mediaSource = buildMediaSource(uri, lyricsUri)
            player?.prepare(mediaSource, true, false)
        }
    }
    
    /**
     * The listener is attached only to the current player. A player created after release will not
     * have it.
     */
    fun addPlayerListener(listener: OooOOOO_2?) {
        listener?.let {
            player?.oo000o(it)
        }
    }
    
    fun setMediaUri(uri: Uri) {
        // This starts play from position 0 but does not prepare the source; prepareMedia still has
        // to be called.
        mediaUri = uri
        play(false)
    }
    
    fun destroy() {
        release()
    }
}
