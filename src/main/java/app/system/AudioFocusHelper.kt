package app.system

import android.content.Context
import android.media.AudioManager
import player.PlayerControl

/**
 * Audio focus for one player: request() takes transient focus for music, abandon() gives it back.
 * A loss of focus pauses the player; regaining it (or a duckable loss) resumes it.
 */
class AudioFocusHelper(context: Context, private val player: PlayerControl?) {

    private val audioManager: AudioManager? =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> player?.pause()
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> player?.resume()
        }
    }

    fun request() {
        audioManager?.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    fun abandon() {
        audioManager?.abandonAudioFocus(focusListener)
    }
}
