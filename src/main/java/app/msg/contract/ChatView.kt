/*
 * Declares the callbacks a chat screen implements, so conversation logic can push member details,
 * relation, invite state, risk hints, message lists, bubble ids and AI content into it. It also
 * lets that logic toggle the send button or clear the input.
 */
package app.msg.contract

import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

interface ChatView {
    fun setConversationId(conversationId: String)

    fun loadMemberInfo(member: Member)

    fun updateInviteState(invite: Boolean)

    fun notifyHighRiskHint(member: Member)

    fun sendButtonEnable(enable: Boolean)

    fun attachConversation(conversation: ConversationBean)

    fun loadConversationMsg(totalLoadNow: Boolean, msgList: List<MsgBeanImpl>)
    fun clearMessageInput()
    fun onBindChatBubble(chatBubbleId: Int, specificChatBubbleId: Int)
    fun updateMemberRelation(member: MemberRelation)

    fun notifyAiContents(isMyMsg: Boolean, entity: AiContentsResponseBean)
}
