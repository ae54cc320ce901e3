/*
 * Holds one song's IDs, URLs, metadata, owner and list UI flags. The duration is kept as a string
 * and parsed on demand.
 */
package cn.com.elradex.live.businiss.ktv.bean

import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.bean.BaseBean
class Song : BaseBean() {
    //ID
    var id: String? = null

    //原唱id
    var original_id: String? = null

    //原唱url
    var url: String? = null

    //文件大小
    var size: Long = 0

    //名字
    var name: String? = null

    //歌手名字
    var singer: String? = null

    //歌词
    var lyric: String? = null

    //逐字歌词
    var word_lyric: String? = null

    //音乐时长
    var duration: String? = null

    //伴奏ID
    var music: String? = null

    var image: String? = null

    //配乐ID
    var voice_music: String? = null

    //封面ID
    var cover: String? = null

    //成员信息
    var member: Member? = null
    var isSinging = false

    var isChecked = false

    var next_id: String? = null

    var next_url: String? = null

    /**
     * Parses duration as a Long and returns 0 when it is null or not a number. For example, "215"
     * gives 215, while "3:35" prints the NumberFormatException trace and gives 0.
     */
    fun getDuration(): Long {
        duration.let {
            try {
                return it?.toLong() ?: 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        return 0
    }
}
