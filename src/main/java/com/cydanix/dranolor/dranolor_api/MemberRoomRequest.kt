/*
 * Ignores the Boolean it receives and forwards this member's invited mic request to the fragment's
 * view model for the current room.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.DranoLorMember

/** 公开房公共请求回调 */
internal class MemberRoomRequest(
    private val fragment: PublicLiveFragment,
    private val member: DranoLorMember,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        sendPublicLiveRequest(p1)
    }

    private fun sendPublicLiveRequest(p1: Boolean) {
        val viewModel = fragment.mViewModel
        // Nothing is sent while the fragment has no view model.
        if (viewModel != null) {
            val roomId = fragment.mDranoLorManager?.currentRoom?.id
            // A missing or non-numeric request_id becomes 0, as does a missing mic_num, and the
            // room id passed may be null.
            viewModel.handleInvitedMicNum(roomId, 1, member.request_id?.toIntOrNull() ?: 0, member.mic_num ?: 0)
        }
    }
}
