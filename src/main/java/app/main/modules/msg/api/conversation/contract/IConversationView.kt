package app.main.modules.msg.api.conversation.contract

import cn.com.elradex.member.bean.Member
import cn.com.elradex.msg.api.bean.FirstChatBean
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** What the conversation presenter tells its page. */
interface IConversationView {
    fun onMessagesLoaded(isRefresh: Boolean, list: MutableList<MsgBeanImpl>?)
    fun onConversationLoaded(conversation: ConversationBean?)
    /** The info asked for once the page is set up: it updates the conversation, no second setup. */
    fun onConversationInfoLoaded(conversation: ConversationBean)
    fun onMemberLoaded(member: Member)
    fun onFirstChatLoaded(list: MutableList<FirstChatBean>?)
    fun clearInput()
    fun onMatchEnded(ended: Boolean)
    fun onUnlockResult(success: Boolean)
    fun onRefreshMember()
    fun showHarassmentDialog(msg: String?)
    fun setSendEnable(enable: Boolean)
    fun onConversationDeleted(cid: String)
}
