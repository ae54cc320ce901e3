/*
 * Holds one KTV program's media IDs, owner, visuals and lyrics in nullable fields, plus a musicId
 * that prefers music_id.
 */
package cn.com.elradex.live.businiss.ktv.bean

import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.bean.BaseBean
class KTVProgram : BaseBean() {
    // 原唱
    var music: String? = null

    // 配乐
    var voice_music: String? = null
    var id: String? = null
    var name: String? = null
    var member: Member? = null
    var background: String? = null
    var video: String? = null

    // 歌词
    var lyric: String? = null

    // 逐字歌词
    var word_lyric: String? = null

    private var music_id: String? = null

    // music_id 为空或空白时取 musicId
    var musicId: String? = null
        get() = if (music_id.isNullOrBlank()) {
            field
        } else {
            music_id
        }
        /**
         * The private setter keeps outside code from writing musicId, so its backing field is
         * filled only from inside the class or by reflection.
         */
        private set
}
