package app.module.core.live.api.listener

import android.graphics.Bitmap
import cn.com.elradex.member.bean.Member

/** What a guest seat of the video room hands to its room: taps on the seat, its member and its buttons. */
interface VideoViewListener {
    /** A frame of the seat's video, captured under [tag]. */
    fun onSurfaceCaptured(bitmap: Bitmap, tag: String?)
    fun onOffMicClick(memberId: String?)
    fun onMemberClick(memberId: String?)
    fun onMembersClick(members: List<Member>)
    fun onSwitchCamera(front: Boolean)
    fun onAddFriendSuccess(memberId: String?)
    fun onPhotoClick(memberId: String?)
}
