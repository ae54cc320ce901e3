package feature.live.room.video.data.ext

import app.session.AuthSession
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import framework.app.common.live.business.room.VideoRoomHelper

/** The member on a live seat with [id], or null. */
fun VideoRoom.getLiveMember(id: String?): Member? = VideoRoomHelper.findLivingMember(this, id)

/** [id]'s member when [id] presents in the room: the owner or a member on a live seat. */
fun VideoRoom.getPresenterMember(id: String?): Member? =
    member?.takeIf { id != null && it.id == id } ?: getLiveMember(id)

/** Who a gift goes to: the guest on a live seat other than the signed-in member. */
fun VideoRoom.getGiftReceiver(): Member? {
    val selfId = AuthSession.getUserId()
    val ownerId = member?.id
    return live_members?.values?.firstOrNull { it != null && it.id != selfId && it.id != ownerId }
}

fun VideoRoom.getRoomMode(): Int = mode

/** True when the signed-in member owns the room. */
fun VideoRoom.isSelf(): Boolean = member?.id != null && member?.id == AuthSession.getUserId()
