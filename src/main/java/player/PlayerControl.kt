package player

/**
 * Minimal playback controls shared by controllers and observers; volume is per channel.
 */
interface PlayerControl {

    fun isPlaying(): Boolean

    fun start()

    fun pause()

    fun isMute(): Boolean

    fun setVolume(leftVolume: Float, rightVolume: Float)
}
