/*
 * Enqueues a getChatRelation request for targetId through HttpLauncher and hands the response to a
 * PlaymateRelationRequest built for the fragment.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher

class ConversationRemoveAction(
    private val targetId: String,
    private val fragment: ConversationFragment
) : () -> Unit {

    override fun invoke() {
        // 发起网络请求
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(ChatApi::class.java).getChatRelation(targetId),
            false,
            PlaymateRelationRequest(fragment)
        )
    }
}
