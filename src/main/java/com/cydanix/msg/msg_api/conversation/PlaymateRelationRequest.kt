/*
 * Sets up a playmate-relation request so that a successful response opens the bind-playmate
 * dialog. The dialog gets the fragment's target member, the prices from the response and the free
 * flag. If the dialog route returns a LiveResult, its callback switches the title bar to the
 * applying state. Responses that arrive after the fragment is detached are dropped.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.common.request.ResponseCallbacks
import result.LiveResult
import app.router.config.Router
import com.cydanix.core.common.data.member.MemberPlaymateRelation

class PlaymateRelationRequest(private val fragment: ConversationFragment) :
    (ResponseCallbacks<MemberPlaymateRelation>) -> Unit {
    override fun invoke(e: ResponseCallbacks<MemberPlaymateRelation>) {
        e.setOnSuccess { _, response ->
            if (!fragment.isAdded) {
                return@setOnSuccess
            }
            // A null response or a null isFree counts as not free.
            val isFree = response?.isFree == true
            // 显示绑定玩伴弹窗
            (Router.create("/bind/playmate/dialog").addParameter(
                "target_member", fragment.targetMember
            ).addParameter("original_price", response?.original_gold_pay_pm)
                .addParameter("discount_price", response?.discount_gold_pay_pm)
                .addParameter("is_free", isFree)
                .addParameter("scene_type", "chat").build() as? LiveResult<*>)
                ?.setCallback {
                    fragment.binding?.titleBar?.setAddPlaymateApplying()
                }
        }
    }
}
