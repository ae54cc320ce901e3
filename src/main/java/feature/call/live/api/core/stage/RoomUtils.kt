package feature.call.live.api.core.stage

import app.session.AuthSession
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom

/**
 * Reads a 1:1 call room: its host ([VideoRoom.member]) and its live members ([VideoRoom.live_members],
 * the members on stage, each with its mic flag [Member.can_speak]); "self" is the signed-in member.
 */
object RoomUtils {

    private fun selfId(): String? = AuthSession.instance().get(Member::class.java)?.id

    /** The room is live: its call is going on (status 1). */
    @JvmStatic
    fun isLiveRoom(room: VideoRoom): Boolean = room.status == 1

    /** The live member [id], or null when that member is not in the call. */
    @JvmStatic
    fun getLiveMember(room: VideoRoom, id: String?): Member? =
        if (id.isNullOrEmpty()) null else room.live_members?.values?.firstOrNull { it.id == id }

    /** The member [id] on stage: a live member, or the host. */
    @JvmStatic
    fun getStageMember(room: VideoRoom, id: String?): Member? =
        getLiveMember(room, id) ?: room.member?.takeIf { !id.isNullOrEmpty() && it.id == id }

    @JvmStatic
    fun getSelfStageMember(room: VideoRoom): Member? = getStageMember(room, selfId())

    /** The other member of the call: a live member who is not self, else the host. */
    @JvmStatic
    fun getPeerMember(room: VideoRoom): Member? {
        val self = selfId()
        return room.live_members?.values?.firstOrNull { it.id != self }
            ?: room.member?.takeIf { it.id != self }
    }

    @JvmStatic
    fun getHostMember(room: VideoRoom): Member? = room.member

    /** The guest: the live member who is not the host. */
    @JvmStatic
    fun getSecondMember(room: VideoRoom): Member? =
        room.live_members?.values?.firstOrNull { it.id != room.member?.id }

    /** The presenter of a video room: its host. */
    @JvmStatic
    fun getPresenterId(room: VideoRoom): String? = room.member?.id

    @JvmStatic
    fun isMePresenter(room: VideoRoom): Boolean = getPresenterId(room)?.let { it == selfId() } ?: false

    @JvmStatic
    fun isMicOn(room: VideoRoom, id: String?): Boolean = getStageMember(room, id)?.can_speak == true
}
