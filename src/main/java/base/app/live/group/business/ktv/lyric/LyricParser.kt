package base.app.live.group.business.ktv.lyric

import cn.com.elradex.live.businiss.ktv.bean.LyricsInfo
import java.io.File

/**
 * Reads a song's lyric file into a [LyricsInfo]: its tags (`[ti:...]`) and its timed lines; the
 * title goes on top. Null when the file can't be read.
 */
abstract class LyricParser {
    private var lyricTitle: String = ""

    fun setTitle(title: String) {
        lyricTitle = title
    }

    fun parse(file: File): LyricsInfo? {
        val lines = try {
            file.readLines(Charsets.UTF_8)
        } catch (e: Exception) {
            return null
        }
        val info = LyricsInfo()
        info.lyricsTopContents = lyricTitle
        for (line in lines) {
            val tag = TAG.matchEntire(line.trim())
            if (tag != null) {
                info.lyricsTops[tag.groupValues[1]] = tag.groupValues[2]
            } else {
                parseLine(line.trim(), info)
            }
        }
        info.lyricsLines.sortBy { it.startTime }
        finish(info)
        return info
    }

    /** Runs once all lines are read, in time order. */
    protected open fun finish(info: LyricsInfo) {}

    /** Adds the timed lines one line of the file holds to [info]. */
    protected abstract fun parseLine(line: String, info: LyricsInfo)

    companion object {
        private val TAG = Regex("""\[([a-zA-Z]+):(.*)]""")
    }
}
