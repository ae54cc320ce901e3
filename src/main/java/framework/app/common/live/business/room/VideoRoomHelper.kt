package framework.app.common.live.business.room

import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom

/**
 * Who sits where in a video room: the owner (the cupid who presents the room) and the guests on
 * its live seats, a male guest and a female guest.
 */
object VideoRoomHelper {

    @JvmStatic
    fun getOwnerId(room: VideoRoom?): String? = room?.member?.id

    @JvmStatic
    fun getHostMember(room: VideoRoom?): Member? = room?.member

    /** The first member on a live seat who is not the owner. */
    @JvmStatic
    fun getGuestMember(room: VideoRoom?): Member? = guests(room).firstOrNull()

    /** The male guest on a live seat (sex 0). */
    @JvmStatic
    fun getMaleMember(room: VideoRoom?): Member? = guests(room).firstOrNull { it.sex == 0 }

    /** The female guest on a live seat (sex 1). */
    @JvmStatic
    fun getFemaleMember(room: VideoRoom?): Member? = guests(room).firstOrNull { it.sex == 1 }

    /** The member on a live seat with [id], or null. */
    @JvmStatic
    fun findLivingMember(room: VideoRoom?, id: String?): Member? =
        room?.live_members?.values?.firstOrNull { it != null && id != null && it.id == id }

    private fun guests(room: VideoRoom?): List<Member> {
        val ownerId = getOwnerId(room)
        return room?.live_members?.values?.filter { it != null && it.id != ownerId } ?: emptyList()
    }
}
