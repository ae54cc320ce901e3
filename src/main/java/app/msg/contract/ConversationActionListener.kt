package app.msg.contract

import com.cydanix.msg.msg_common.msg.bean.ConversationBean

/***
 * 会话列表点击回调监听
 */
interface ConversationActionListener {
    /***
     * 点击回调监听
     */
    fun onConversationAction(position: Int, conversationBean: ConversationBean)

    /***
     * 标记回调监听
     */
    fun onConversationMarked(position: Int, conversationBean: ConversationBean)

    /***
     * 清理回调监听
     */
    fun onConversationCleared(position: Int, conversationBean: ConversationBean)
}
