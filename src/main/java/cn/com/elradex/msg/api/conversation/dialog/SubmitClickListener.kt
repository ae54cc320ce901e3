/*
 * Sends the typed answer with the message's member, question, message and conversation ids under
 * the fixed type essay_question_a, and closes the dialog once the answer is stored.
 */
package cn.com.elradex.msg.api.conversation.dialog

import android.view.View
import cn.com.elradex.msg.api.databinding.MsgLayoutAnswerQuestionBinding
import com.daltavia.core.common.msg.bean.MsgBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import client.app.common.msg.core.cache.MsgCache
import lib.shared.core.common.event.EssayMsgEvent
import app.event.bus.EventBusProxy as EventBusHelper
class SubmitClickListener(
    private val binding: MsgLayoutAnswerQuestionBinding,
    private val dialog: AnswerQuestionDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Null message fields are passed on as null.
        dialog.essayRepo.submitAnswer(
            dialog.messageBean?.data?.member_id,
            "essay_question_a",
            dialog.messageBean?.essayQeustion?.id,
            binding.editTextAnswer.text.toString(),
            dialog.messageBean?.msgId,
            dialog.messageBean?.data?.conversation_id,
        ) { success: Boolean, bean: MsgBean? ->

            // 保存答题状态
            if (success && bean != null) {
                // Only a success that returns a message caches it, posts it wrapped as MsgBeanImpl
                // and closes the dialog; on failure the dialog stays open with the text kept.
                MsgCache.cacheMsg(bean)
                EventBusHelper.post(EssayMsgEvent(MsgBeanImpl(bean)))
                dialog.dismiss()
            }
        }
    }
}
