/*
 * Sends a non-null member who has no avatar to the no-avatar route. A null member, or one with an
 * avatar, changes nothing.
 */
package cn.com.elradex.msg.api.conversation

import cn.com.elradex.member.bean.BaseMemberBean
import app.router.config.Router
object AvatarCheckCallback : (BaseMemberBean?) -> Unit {
    private fun checkAvatar(member: BaseMemberBean?) {
        if (member != null && !member.hasAvatar) {
            Router.build("/account/no/avatar/right").navigate()
        }
    }

    override fun invoke(p1: BaseMemberBean?) {
        checkAvatar(p1)
    }
}
