/*
 * Given a target member and the current member, it reports a popup exposure and shows a playmate
 * tip chat message. Both the tracking key and the message's meta_type depend on whether the
 * signed-in member is male.
 */
package dranolor.room

import app.dranolor.mic.LiveTrackReporter
import app.session.AuthSession
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

class PlaymateTipHandler(private val manager: DranoLorManager) : Function2<DranoLorMember, DranoLorMember, Unit> {
    override fun invoke(targetMember: DranoLorMember, currMember: DranoLorMember) {
        val user: Member = AuthSession.getStore().getMember()
        if (user.isMale) {
            LiveTrackReporter.trackPopupExpose("add_wanban_nan", "add_wanban_nan")
        } else {
            LiveTrackReporter.trackPopupExpose("invite_wanban_nv", "invite_wanban_nv")
        }
        // When shareScreenWarning is null the exposure is still tracked but no message appears.
        // The message's member is the target and its target is the current member, the reverse of
        // the argument order.
        manager.shareScreenWarning?.showChatMessage(PublicLiveChatMsgBean().apply {
            this.meta_type = if (user.isMale) "add_playmate_tip" else "invite_add_playmate_tip"
            this.member = targetMember
            this.target = currMember
        })
    }
}
