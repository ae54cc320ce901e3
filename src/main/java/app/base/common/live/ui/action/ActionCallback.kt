package app.base.common.live.ui.action

import cn.com.elradex.member.bean.Member

/** Takes an action a member dialog asks for: [type] on [member], with [data] and [position] if any. */
interface ActionCallback<T, R> {
    fun onAction(type: ActionType, data: T?, member: Member?, position: Int): R?
}
