/*
 * Holds one queued accompaniment entry: its queue status string, timestamps, request outcome
 * fields and the singing member.
 */
package cn.com.elradex.live.businiss.ktv.bean

import cn.com.elradex.member.bean.Member
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean
/**
 * @Description Live 伴奏信息
 */
class KtvSong : BaseBean() {
    // 原唱
    var music: String? = ""

    // 配乐
    var voice_music: String? = null
    var id: String? = ""
    var name: String? = ""
    var author: String? = ""
    var background: String? = null

    // 状态(selected:已点准备，singing: 唱歌)
    var status: String? = ""
    var remark: String? = ""
    var created_at: String? = ""
    var updated_at: String? = ""
    /**
     * Starts at 0, much as most string fields start empty, while background, error, lyrics and
     * video start as null.
     */
    var code = 0
    var error: String? = null
    var member_id: String? = ""
    var operater_id: String? = ""
    var result: String? = ""
    var singer: Member? = null

    /**
     * Code compares status against Status.value, as the song list adapter does. Each
     * SerializedName matches its value.
     */
    enum class Status(val value: String) {

        @SerializedName("selected")
        SELECTED("selected"),

        @SerializedName("singing")
        SINGING("singing")
    }

    // 歌词
    var lyric: String? = null

    // 逐字歌词
    var word_lyric: String? = null
    var video: String? = null
}
