/*
 * Plays one asset audio file at a time through one shared MediaPlayer: play() first calls stop()
 * to release any earlier player, then opens the asset, prepares and starts a new one. Both methods
 * swallow every exception.
 */
package app.dranolor.mic

import android.media.MediaPlayer
import app.common.util.isNullish
import app.common3.AppGlobals

object AudioPlayer {
    private var mediaPlayer: MediaPlayer? = null
    fun play(fileName: String?) {
        if (fileName.isNullish()) return
        try {
            stop()
            AppGlobals.appContext.assets.openFd(fileName!!).use { afd ->
                // The player is stored before setup so a later stop() can release it even if setup fails
                MediaPlayer().also { mediaPlayer = it }.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
            }
            // prepare() is synchronous, so start() runs only once the asset is ready to play.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {

        }
    }

    fun stop() {
        try {
            mediaPlayer?.apply {
                stop()
                release()
            }
            mediaPlayer = null

        } catch (e: Exception) {

        }
    }


}
