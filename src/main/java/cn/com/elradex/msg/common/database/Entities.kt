package cn.com.elradex.msg.common.database

/** The tables of the chat database, under the names the database declares them by. */
typealias MsgEntity = com.daltavia.core.common.msg.bean.MsgBean
typealias MemberEntity = com.daltavia.core.common.msg.bean.MessageMemberBean
typealias ConversationEntity = com.daltavia.core.common.msg.bean.ConversationBean
typealias SyncResultEntity = com.cydanix.msg.msg_common.database.bean.SyncResultBean
