package feature.audio.main.contract

import android.widget.TextView
import cn.com.bririrel.bean.BallLikeResponseBody
import cn.com.bririrel.bean.BallMembersInfoResponse
import cn.com.bririrel.bean.CloseInterestBallResponse
import cn.com.lorlalor.bean.InterestBallRoom
import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.lorlalor.bean.LiveMember
import java.util.ArrayList

/**
 * What the interest-ball presenter tells its screen: the room screen (LiveInterestBallFragment)
 * and the member card (InterestBallMemberInfoDialog) each take the part that is theirs; the rest
 * does nothing.
 */
interface InterestBallView {
    // the room
    fun joinRoom(needJoin: Boolean) {}
    fun reloadRoom() {}
    fun getRoomDetail(): InterestBallRoomDetail? = null
    fun notifyRoomChanged(room: InterestBallRoom?, isRefresh: Boolean) {}
    fun notifyLoadingVisibility(state: Int) {}
    fun notifyLoadingTextVisibility(visibility: Int) {}
    fun showLoadingText(errorMsg: String?): TextView? = null
    fun showClosedInfo(response: CloseInterestBallResponse?) {}
    fun exitChatRoom(f: Boolean, ignoreWindow: Boolean = false, isLoginPlugin: Boolean = false) {}
    fun notifyAgoraJoined() {}
    fun scheduleMicStatusReport(delay: Long = MIC_STATUS_REPORT_DELAY, status: Int = 0) {}

    // the mics
    fun notifyMembersInfo(response: BallMembersInfoResponse?, action: Int) {}
    fun notifyMicMembersChanged() {}
    fun notifyUnmicMembersChanged() {}
    fun notifyUserSpeakChanged(speakIds: ArrayList<String>) {}
    fun notifyMicStateChanged(desc: String, isOwner: Boolean) {}
    fun notifyApplyMicChanged(isApply: Boolean) {}
    fun showApplyMicDialog(isInviting: Boolean) {}
    fun setApplyCountVisibility(visibility: Int) {}
    fun showEachOtherLikeEffect(localMember: LiveMember?, remoteMember: LiveMember?) {}

    // the member card
    fun onPageSelected(position: Int) {}
    fun loadMemberDetail() {}
    fun updateMemberInfo(member: LiveMember?) {}
    fun updateLikeType(body: BallLikeResponseBody?) {}
    fun updateChatInfo(body: BallLikeResponseBody?) {}
    fun dismissDialog() {}

    companion object {
        /** How often the room reports self's mic state (and reads the mic lists back). */
        const val MIC_STATUS_REPORT_DELAY = 30_000L
    }
}
