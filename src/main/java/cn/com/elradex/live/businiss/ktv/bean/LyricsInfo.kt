/*
 * Holds parsed lyrics: a type flag, header tags kept in insertion order, the raw header text and
 * the ordered lines.
 */
package cn.com.elradex.live.businiss.ktv.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * @Description 歌词
 */
class LyricsInfo : BaseBean() {

    // 歌词类型
    var lyricsType = getLrcType()
    var lyricsTops: LinkedHashMap<String, String> = linkedMapOf()

    // 歌词顶部头部
    var lyricsTopContents: String = ""

    // 歌词（含逐字歌词）
    var lyricsLines: ArrayList<LyricsLineInfo> = arrayListOf()

    /**
     * The constants are private, so callers compare lyricsType with getLrcType or getZrcType.
     */
    companion object {
        fun getLrcType(): Int {
            return LRC_TYPE
        }

        fun getZrcType(): Int {
            return ZRC_TYPE
        }

        // 逐行歌词
        private const val LRC_TYPE = 0

        // 逐字歌词
        private const val ZRC_TYPE = 1

    }
}
