/*
 * Bean holding two optional conversation ids, both null until set.
 */
package cn.com.elradex.msg.common.bean

import com.daltavia.core.common.bean.BaseBean
class ConversationStatus : BaseBean() {
    var conversationAgainId :String ?= null
    var conversationReplyId:String ?= null
}
