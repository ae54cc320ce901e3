/*
 * Abstract View base for lyric renderers. Subclasses get lyric data through setLyricsInfo, are
 * moved forward by playback time through setProgressTime, and free resources in release.
 */
package cn.com.elradex.live.businiss.ktv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.com.elradex.live.businiss.ktv.bean.LyricsInfo

/**
 * 歌词视图的基类
 */
abstract class BaseLyricView : View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun setLyricsInfo(lyricsInfo: LyricsInfo?)

    abstract fun setProgressTime(progressTime: Int)

    abstract fun release()
}
