/*
 * Turns each ZRC line into a LyricsLineInfo holding its words, whose texts joined make the line's
 * content.
 */
package base.app.live.group.business.ktv.lyric

import cn.com.elradex.live.businiss.ktv.bean.LyricsInfo
import cn.com.elradex.live.businiss.ktv.bean.LyricsLineInfo
import cn.com.elradex.live.businiss.ktv.bean.LyricsLinesWordInfo

/**
 * Reads a word-by-word lyric: `[lineStart,lineDuration]<offset,duration,0>word<...>word`, times in
 * milliseconds, each word's time from its line's start.
 */
class ZrcParser : LyricParser() {

    override fun parseLine(line: String, info: LyricsInfo) {
        // A line without the leading [start,duration] header adds nothing.
        val head = LINE.find(line) ?: return
        val lineInfo = LyricsLineInfo()
        // For "[1000,2000]<0,500,0>Hi<500,300,0>yo" the line gets start 1000, duration 2000 and
        // end 3000; its words are Hi at 0–500 and yo at 500–800, and its content is "Hiyo".
        lineInfo.startTime = head.groupValues[1].toInt()
        lineInfo.duration = head.groupValues[2].toInt()
        lineInfo.endTime = lineInfo.startTime + lineInfo.duration
        val content = StringBuilder()
        for (word in WORD.findAll(line.substring(head.range.last + 1))) {
            val wordInfo = LyricsLinesWordInfo()
            wordInfo.startTime = word.groupValues[1].toInt()
            wordInfo.duration = word.groupValues[2].toInt()
            // Word times stay relative to the line start.
            wordInfo.endTime = wordInfo.startTime + wordInfo.duration
            wordInfo.content = word.groupValues[3]
            content.append(wordInfo.content)
            lineInfo.lineWords.add(wordInfo)
        }
        lineInfo.content = content.toString()
        info.lyricsLines.add(lineInfo)
        info.lyricsType = LyricsInfo.getZrcType()
    }

    companion object {
        private val LINE = Regex("""^\[(\d+),(\d+)]""")
        /**
         * The third number is matched but never read; a word's text runs up to the next '<'.
         */
        private val WORD = Regex("""<(\d+),(\d+),\d+>([^<]*)""")
    }
}
