/*
 * Holds one word of a lyric line with its duration, start and end times.
 */
package cn.com.elradex.live.businiss.ktv.bean

import com.daltavia.core.common.bean.BaseBean
class LyricsLinesWordInfo : BaseBean() {
    // 内容
    var content: String = ""
    var duration = 0
    var startTime = 0
    var endTime = 0
}
