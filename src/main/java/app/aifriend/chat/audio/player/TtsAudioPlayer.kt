/*
 * Plays the TTS audio of AI chat messages with one MediaPlayer at a time and reports start and
 * stop to an optional TtsPlayCallback. play() stops the current message, builds a fresh player and
 * prepares it asynchronously. The prepared, completion and error listeners first check that their
 * player is still the current one, so a late event from a replaced player is ignored. stop() acts
 * only for the playing message. release() drops the player, the message and the callback.
 */
package app.aifriend.chat.audio.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import app.aifriend.module.chat.media.TtsPlayCallback
import com.fennevik.ai.friend.bean.AiChatMessageBean

/**
 * Plays the TTS audio (message.tts, a url or file path) of AI chat messages, one at a time.
 */
class TtsAudioPlayer(context: Context) {

    /**
     * The application context is held so the player keeps no activity alive; it falls back to the
     * given context when that is null.
     */
    private val appContext: Context = context.applicationContext ?: context
    private var mediaPlayer: MediaPlayer? = null
    private var playingMessage: AiChatMessageBean? = null
    private var playCallback: TtsPlayCallback? = null

    fun setPlayCallback(callback: TtsPlayCallback?) {
        playCallback = callback
    }

    fun getPlayingMessage(): AiChatMessageBean? = playingMessage

    fun currentMessage(): AiChatMessageBean? = playingMessage

    /** Stops whatever plays and starts this message; a message without tts is ignored. */
    fun play(message: AiChatMessageBean) {
        val source = message.tts
        if (source.isNullOrEmpty()) {
            return
        }
        // The old message is stopped first, so the callback hears its stop before the new message
        // starts.
        playingMessage?.let { stop(it) }
        val player = MediaPlayer()
        mediaPlayer = player
        playingMessage = message
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            // A url and a file path are both parsed as a Uri; a bad source throws here and ends in
            // the catch.
            player.setDataSource(appContext, android.net.Uri.parse(source))
            player.setOnPreparedListener {
                if (mediaPlayer === it) {
                    it.start()
                    playCallback?.onTtsMessageStartPlay(message)
                }
            }
            player.setOnCompletionListener { if (mediaPlayer === it) stop(message) }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            player.setOnErrorListener { mp, what, extra ->
                Log.i(TAG, "play error: $what/$extra")
                if (mediaPlayer === mp) stop(message)
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            Log.i(TAG, "play failed: $e")
            stop(message)
        }
    }

    /** Stops the playing message if it is this one. */
    fun stop(message: AiChatMessageBean) {
        val playing = playingMessage ?: return
        // A different instance still matches when both messages carry the same non-null msgId, so
        // a copy of the playing message can stop it.
        if (playing !== message && (playing.msgId == null || playing.msgId != message.msgId)) {
            return
        }
        releasePlayer()
        playingMessage = null
        playCallback?.onTtsMessageStopPlay(playing)
    }

    fun release() {
        releasePlayer()
        playingMessage = null
        playCallback = null
    }

    private fun releasePlayer() {
        val player = mediaPlayer ?: return
        mediaPlayer = null
        try {
            // stop() throws IllegalStateException on a player that never started, for example one
            // still preparing; release() runs either way.
            player.stop()
        } catch (e: IllegalStateException) {
            // not started yet
        }
        player.release()
    }

    companion object {
        private const val TAG = "TtsAudioPlayer"
    }
}
