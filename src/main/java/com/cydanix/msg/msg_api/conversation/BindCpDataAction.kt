/*
 * Reacts to arriving CP task info by binding it into the conversation header card, along with the
 * hint-card result and conversation captured at construction. It then queues a ScrollToTopAction
 * on the main thread.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.task3.Threads
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult

/**
 * CP任务信息回调
 */
class BindCpDataAction(
    private val binding: MsgFragmentConversationBinding,
    private val result: HintCardApiResult,
    private val conversation: ConversationBean,
    private val fragment: ConversationFragment
) : (CpTaskInfoBean) -> Unit {

    override fun invoke(cpTask: CpTaskInfoBean) {
        binding.headerCardView.bindCpData(result, cpTask, conversation)
        // 延迟滚动到顶部
        Threads.runOnMainDelayed(200L, ScrollToTopAction(fragment, binding))
    }
}
