package base.app.live.group.business.ktv.lyric

import android.os.Handler
import android.os.Looper
import base.app.live.group.media.player.VideoViewFactory
import cn.com.elradex.live.businiss.ktv.bean.LyricsInfo
import cn.com.elradex.live.businiss.ktv.view.BaseLyricView

/**
 * Moves a lyric view along its song: the singer's lyric follows the music engine's play position
 * (read every [TICK_MS]); a listener's lyric moves to the positions it is given.
 */
class LyricController(private val musicEngine: VideoViewFactory.MusicEngine?) {
    private val handler = Handler(Looper.getMainLooper())
    private var lyricView: BaseLyricView? = null

    private val tick = object : Runnable {
        override fun run() {
            lyricView?.setProgressTime(musicEngine?.getMixingPosition() ?: 0)
            handler.postDelayed(this, TICK_MS)
        }
    }

    fun setLyricView(view: BaseLyricView?) {
        lyricView = view
    }

    fun setLyricsInfo(lyricsInfo: LyricsInfo?, isSinger: Boolean) {
        lyricView?.setLyricsInfo(lyricsInfo)
        handler.removeCallbacks(tick)
        if (isSinger && lyricsInfo != null) handler.post(tick)
    }

    fun setPosition(position: Int) {
        lyricView?.setProgressTime(position)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        lyricView?.release()
    }

    companion object {
        private const val TICK_MS = 100L
    }
}
