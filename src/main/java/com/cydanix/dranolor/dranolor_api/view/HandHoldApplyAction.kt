/*
 * Copies the live member's id, nickname and avatar URL into a new Member, then asks the container
 * to show the hand-hold apply dialog for it.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member

/**
 * 拉手行为处理具体事件动作
 */
internal class HandHoldApplyAction(
    val container : PublicLiveThreeMicContainer,
    val liveMember : DranoLorMember
) : () -> Unit {
    override fun invoke() {
        val member = Member().apply {
            id = liveMember.id
            nickname = liveMember.nickname
            avatar = liveMember.avatar_url
        }
        container.showHandHoldApplyDialog(member)
    }
}
