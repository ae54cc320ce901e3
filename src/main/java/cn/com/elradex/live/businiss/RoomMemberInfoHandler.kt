/*
 * Given a member type, looks up the room's host (1) or guest (2) and passes that member's avatar
 * and id to the fragment.
 */
package cn.com.elradex.live.businiss

import framework.app.common.live.business.room.VideoRoomHelper as MemberLookup
import cn.com.elradex.member.bean.VideoRoom

class RoomMemberInfoHandler(private val room: VideoRoom, private val fragment: VideoBaseFragment) : (Int) -> Unit {

    private fun notifyMemberInfo(type: Int) {
        // Any other type does nothing. A missing member sends an empty avatar and a null id.
        when (type) {
            1 -> {
                val fromHost: String = MemberLookup.getHostMember(room)?.avatar.orEmpty()
                VideoBaseFragment.callSendRoomAvatar(fragment, fromHost, MemberLookup.getHostMember(room)?.id)
            }
            2 -> {
                val fromMember: String = MemberLookup.getGuestMember(room)?.avatar.orEmpty()
                VideoBaseFragment.callSendRoomAvatar(fragment, fromMember, MemberLookup.getGuestMember(room)?.id)
            }
        }
    }

    override fun invoke(p1: Int) {
        notifyMemberInfo(p1)
    }
}
