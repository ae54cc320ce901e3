/*
 * Holds a flat message row joined with the sender's profile fields. newMsg copies it into a new
 * MsgBean, moving the profile fields into a nested MessageMemberBean, and wraps the result in
 * MsgBeanImpl. seq_id, msg_lock and add_integral are not copied. newMsg sets conversation_id but
 * never the conversation object.
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
import java.io.Serializable

class MsgMemberBean : BaseBean(), Serializable {
    var msg_source: String? = null
    var sub_type: String? = null
    /**
     * Defaults to the UNKNOW mode name, and newMsg falls back to that same name if this field was
     * set to null.
     */
    var encryption_type: String? = app.convert.EncryptMode.UNKNOW.name
    var icon_status: IconStatus? = null
    var msg_status: MsgStatus? = null
    var avatar_url: String? = null
    var meta_type: String? = null
    var member_id: String? = null
    var msg_id: String = ""
    var nick_name: String? = null
    var conversation_id: String? = null
    var created_at: String? = null
    var content: String? = null
    /**
     * Defaults to -1 and is copied unchanged into the new member object.
     */
    var sex = -1
    var age = 0

    // The message row's other columns, as the msg table's member queries read them.
    var seq_id: String? = null
    var msg_lock: Int? = null
    var add_integral: String? = null
    fun newMsg(): MsgBeanImpl {
        val msgBean = MsgBean()
        msgBean.content = content
        msgBean.conversation_id = conversation_id
        msgBean.created_at = created_at
        msgBean.msg_id = msg_id
        msgBean.member_id = member_id
        msgBean.meta_type = meta_type
        msgBean.msg_status = msg_status
        msgBean.sub_type = sub_type
        msgBean.encryption_type = encryption_type ?: app.convert.EncryptMode.UNKNOW.name
        // The sender profile goes into a newly created member object, not into the message's own
        // fields.
        msgBean.member = MessageMemberBean()
        msgBean.member?.age = age
        msgBean.member?.sex = sex
        msgBean.member?.avatar_url = avatar_url
        msgBean.member?.nick_name = nick_name
        msgBean.member?.icon_status = icon_status
        msgBean.msg_source = msg_source
        return MsgBeanImpl(msgBean)
    }
}
