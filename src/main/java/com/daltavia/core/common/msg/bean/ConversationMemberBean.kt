/*
 * Holds the flat server record of a conversation together with the chat partner's profile fields,
 * and converts it into the ConversationBean and MessageMemberBean pair used elsewhere.
 * Conversation fields are copied one to one onto the conversation bean, and profile fields go onto
 * a new member bean that becomes its user.
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
import app.convert.EncryptMode as EncryptionType

class ConversationMemberBean : BaseBean() {
    var age: Int = 0
    var avatar_url: String? = null
    var chat_source: String? = null
    var conversation_type: String? = null  // 会话类型（Normal、Assistant）
    var create_timestamp: String? = null
    var first_level: Boolean? = null
    var last_msg_time: String? = null
    var member_read_at: String? = null
    var msg_preview: String? = null
    var rank: Int = 0
    var target_read_at: String? = null
    var unreadCount: Int = 0
    var user_id: String = "" // 会话所属用户id
    var status: StatusBean? = null

    var id: String = "0"  // 会话 id
    /**
     * -1 marks an unset member id or sex, and toConversationBean passes it through unchanged.
     */
    var member_id: Int = -1
    var nick_name: String? = null
    var sex: Int = -1
    var valid_rounds: Int = 0
    var encryption_type: String = EncryptionType.UNKNOW.name
    var people_count: Int = 0
    var end_timestamp: String = "0"
    var msg_user_id: String? = null
    /**
     * Nullable here, unlike the non-null Int on ConversationBean, so the conversion maps null to
     * 0.
     */
    var dismatch: Int? = 0 // 会话不匹配状态

    var register_at: String? = null // 注册时间

    var icon_status: IconStatus? = null // 小队相关信息

    // 转化为ConversationBean
    fun toConversationBean(): ConversationBean {
        // Each call builds a fresh pair of beans. register_at is not copied, and fields that exist
        // only on ConversationBean keep their defaults.
        val bean = ConversationBean()
        val userBean = MessageMemberBean()
        bean.user = userBean
        bean.id = id
        bean.chat_source = chat_source
        bean.conversation_type = conversation_type
        bean.create_timestamp = create_timestamp
        bean.first_level = first_level
        bean.last_msg_time = last_msg_time
        bean.member_read_at = member_read_at
        bean.msg_preview = msg_preview
        bean.rank = rank
        bean.target_read_at = target_read_at
        bean.unreadCount = unreadCount
        bean.user_id = user_id
        bean.valid_rounds = valid_rounds
        bean.encryption_type = encryption_type
        bean.people_count = people_count
        bean.end_timestamp = end_timestamp
        bean.msg_user_id = msg_user_id
        bean.dismatch = dismatch ?: 0
        // The same StatusBean instance is shared, so changes through either bean show in both.
        bean.status = status

        userBean.age = age
        userBean.avatar_url = avatar_url
        userBean.member_id = member_id
        userBean.nick_name = nick_name
        userBean.sex = sex

        // The member bean's id is set from the conversation's user_id, not from member_id.
        userBean.id = user_id
        userBean.icon_status = icon_status
        return bean
    }
}
