/*
 * Both fields start as null and stay null until something assigns them.
 */
package cn.com.elradex.member_detail.bean

import com.daltavia.core.common.bean.BaseBean
class QueryConversationBean : BaseBean() {
    var has_chat: Boolean? = null // 是否发过消息
    var chat_id: String? = null // 聊天室id
}
