package base.app.live.group.business.ktv.lyric

import cn.com.elradex.live.businiss.ktv.bean.LyricsInfo
import cn.com.elradex.live.businiss.ktv.bean.LyricsLineInfo

/**
 * Reads a line-by-line LRC lyric: `[mm:ss.xx]text`, one or more times before a line. A line ends
 * where the next begins (the last after [LAST_LINE_MS]).
 */
class LrcParser : LyricParser() {
    private var lyricsInfo: LyricsInfo? = null

    /** Keeps the lyric this parser read. */
    fun setLyricsInfo(lyricsInfo: LyricsInfo?) {
        this.lyricsInfo = lyricsInfo
    }

    override fun parseLine(line: String, info: LyricsInfo) {
        val times = TIME.findAll(line).toList()
        if (times.isEmpty()) return
        val content = line.substring(times.last().range.last + 1).trim()
        for (time in times) {
            val (min, sec, frac) = time.destructured
            val millis = if (frac.isEmpty()) 0 else frac.padEnd(3, '0').take(3).toInt()
            val lineInfo = LyricsLineInfo()
            lineInfo.content = content
            lineInfo.startTime = (min.toInt() * 60 + sec.toInt()) * 1000 + millis
            info.lyricsLines.add(lineInfo)
        }
        info.lyricsType = LyricsInfo.getLrcType()
    }

    /** Each line ends where the next one starts. */
    override fun finish(info: LyricsInfo) {
        val lines = info.lyricsLines
        lines.forEachIndexed { i, l ->
            l.endTime = if (i + 1 < lines.size) lines[i + 1].startTime else l.startTime + LAST_LINE_MS
            l.duration = l.endTime - l.startTime
        }
    }

    companion object {
        private val TIME = Regex("""\[(\d+):(\d+)(?:[.:](\d+))?]""")
        private const val LAST_LINE_MS = 5000
    }
}
