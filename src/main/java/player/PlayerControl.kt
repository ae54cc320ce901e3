/*
 * Commands and queries for driving a video player: transport, volume and mute, speed, loop count,
 * source URL, position and state queries, and switching between normal, full-screen and tiny
 * display modes.
 */
package player

interface PlayerControl {

    fun isPlaying(): Boolean

    fun start()

    fun pause()

    fun isMute(): Boolean

    fun setVolume(leftVolume: Float, rightVolume: Float)

    fun resume()

    fun replay()

    fun releasePlay()

    fun destroy()

    fun seekTo(time: Long)

    fun getBufferedPercentage(): Int

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    /** -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed. */
    fun getPlayState(): Int

    /** 1 normal, 2 full screen, 3 tiny screen. */
    fun getScreenState(): Int

    fun setMute(mute: Boolean)

    fun setSpeed(speed: Float)

    fun setLoopCount(count: Int)

    fun setUrl(videoUrl: String, header: Map<String, String>?)

    fun startFullScreen()

    fun stopFullScreen()

    fun startTinyScreen()

    fun stopTinyScreen()
}
