/*
 * Checks an observed member's profile. A member without an avatar goes to the no-avatar route.
 * Otherwise a PicUploadSuccessEvent is posted, and a completion of 0 also opens the
 * incomplete-info route. A null member is ignored.
 */
package cn.com.elradex.msg.api.conversation

import cn.com.elradex.member.bean.BaseMemberBean

import com.daltavia.core.common.bean.PicUploadSuccessEvent

import app.router.config.Router
import app.event.bus.EventBusProxy as EventBusHelper
object ProfileCompletionCallback : (BaseMemberBean?) -> Unit {
    private fun checkProfile(member: BaseMemberBean?) {
        if (member != null) {
            if (!member.hasAvatar) {
                Router.build("/account/no/avatar/right").navigate()
            } else {
                EventBusHelper.post(PicUploadSuccessEvent())
                val completionCode: Int = member.completion
                if (completionCode == 0) {
                    Router.build("/info/no/complete").navigate()
                }
            }
        }
    }

    override fun invoke(p1: BaseMemberBean?) {
        checkProfile(p1)
    }
}
