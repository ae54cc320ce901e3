package feature.app.common.live.api.listener

import cn.com.elradex.member.bean.Member

/** What the presenter seat of the video room hands to its room: the like, taps on the seat and the topic. */
interface PresenterListener {
    /** The user liked the presenter [memberId]. */
    fun onLikeTarget(memberId: String?)
    fun onMemberClick(memberId: String?)
    fun onMembersClick(members: List<Member>)
    /** The presenter tapped their own title. */
    fun onOwnTitleClick()
    fun onExchangeTopic()
    fun onSetTopic()
}
