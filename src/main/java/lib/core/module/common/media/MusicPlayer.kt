package lib.core.module.common.media

import android.content.Context
import android.media.MediaPlayer
import app.log6.LogUtil

/** Plays one sound file of the app's assets at a time (the character test's background music). */
object MusicPlayer {
    private var player: MediaPlayer? = null
    private var assetName: String? = null

    /** Plays [assetName], looping if [loop]; the same file already playing goes on unless [restart]. */
    fun play(context: Context?, assetName: String, loop: Boolean, restart: Boolean) {
        context ?: return
        if (!restart && assetName == this.assetName && player?.isPlaying == true) return
        stop()
        try {
            context.assets.openFd(assetName).use { fd ->
                player = MediaPlayer().apply {
                    setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                    isLooping = loop
                    prepare()
                    start()
                }
            }
            this.assetName = assetName
        } catch (e: Exception) {
            LogUtil.e("MusicPlayer", "play :: $assetName: ${e.message}")
        }
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun resume() {
        player?.takeIf { !it.isPlaying }?.start()
    }

    fun stop() {
        player?.release()
        player = null
        assetName = null
    }
}
