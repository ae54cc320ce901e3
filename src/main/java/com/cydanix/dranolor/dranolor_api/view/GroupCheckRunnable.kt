/*
 * When a member sits on mic seat 3, asks the container to check group status and, on success,
 * opens the leader invite dialog for that member. The seat is read from the current room both
 * before the check and again inside its callback. A member who has left seat 3 in the meantime
 * therefore gets no dialog.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.live.DranoLorMember
import app.common.util.isNullish
import app.dranolor.state.DranoLorState
import router.Router

/**
 * 成员位于 3 号麦位时检查组队情况，满足条件则弹出邀请弹窗。
 * 构造参数：member（DranoLorMember，麦位上的成员），container（PublicLiveThreeMicContainer）
 */
internal class GroupCheckRunnable(
    private val member: DranoLorMember,
    private val container: PublicLiveThreeMicContainer
) : Runnable {
    override fun run() {
        val room = DranoLorState.getCurrentRoom()
        // A missing room, or a member with no mic state, ends the run silently.
        val micNum = room?.getMicStateInfoByMemberId(member.id)?.mic_num ?: return

        if (micNum != 3) {
            return
        }

        val id = member.id
        // An id that isNullish rejects stops the run before any group check is made.
        if (isNullish(id)) return

        container.checkGroup(member.id) { isSuccess, mine ->
            if (isSuccess) {
                // The seat is read again because the member may have moved while the check was
                // running.
                val micNum = DranoLorState.getCurrentRoom()?.getMicStateInfoByMemberId(member.id)?.mic_num
                if (micNum != 3) return@checkGroup

                if (isNullish(id)) return@checkGroup
                Router.buildRoute("/leader/invite/dialog")
                    .addParameter("member_id", member.id)
                    .addParameter("member_avatar", member.avatar_url ?: member.avatar ?: "")
                    .addParameter("member_name", member.nickname ?: "")
                    .build()
            }
        }
    }
}
