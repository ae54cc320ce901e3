/*
 * Adapts a room payload to KtvSceneProvider. The chat-room and scene ids come from videoRoom, and
 * the current song and singer come from ktv.program. Role checks compare a member id with the
 * room's member or the program's member.
 */
package cn.com.elradex.live.businiss.ktv.bean

import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.common.bean.BaseBean
import com.fennevik.ktv.KtvConfig
import module.live.room.scene.ktv.program.provider.KtvSceneProvider
import framework.app.common.live.business.room.VideoRoomHelper as VideoRoomUtils
class VideoKtvProgram : BaseBean(), KtvSceneProvider {
    /**
     * Source for both singer and isSinger. When it is null there is no current song, so singer is
     * null.
     */
    var ktv: SmallTeamKTV? = null
    var mode: String? = null
    var videoRoom: VideoRoom? = null
    var code: Int = 0
    var error: String? = null

    override fun getChatRoomId(): String? {
        return videoRoom?.chat_room_id
    }

    override fun getSceneId(): String? {
        return videoRoom?.room_id
    }

    val singer: Member?
        get() = ktv?.program?.member

    /**
     * True only when findLivingMember returns a member for the given id. A null videoRoom skips
     * the lookup and gives false.
     */
    override fun inLiving(str: String?): Boolean {
        val roomMember = videoRoom?.let {
            VideoRoomUtils.findLivingMember(it, str)
        }
        return roomMember != null
    }

    override fun getCurrentKtv(): SmallTeamKTV? {
        return ktv
    }

    override fun getCurrentMode(): String? {
        return mode
    }

    /**
     * Compares the room member's id with str. A match returns the host role string; anything else
     * returns an empty string.
     */
    override fun getCurrentRole(str: String?): String {
        val member: BaseMemberBean?
        val id: String?
        val member2: BaseMemberBean? = videoRoom?.member
        if (member2 == null) {
            member = null
        } else {
            member = member2
        }
        if (member == null) {
            id = null
        } else {
            id = member.id
        }
        return if (id == str) KtvConfig.Companion.hostRole() else ""
    }

    override fun isSinger(currentMemberId: String?): Boolean {
        val id = ktv?.program?.member?.id
        return id == currentMemberId
    }
}
