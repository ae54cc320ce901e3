/*
 * Holds one lyric line with its timing and, in lineWords, its per-word entries.
 */
package cn.com.elradex.live.businiss.ktv.bean

import com.daltavia.core.common.bean.BaseBean
class LyricsLineInfo : BaseBean() {
    // 内容
    var content: String = ""
    var duration: Int = 0
    var startTime: Int = 0
    var endTime: Int = 0
    var lineWords: ArrayList<LyricsLinesWordInfo> = arrayListOf()
}
