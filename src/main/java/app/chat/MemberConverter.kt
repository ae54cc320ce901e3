/*
 * Copies a message member's fields into a Member; a null input gives sex -1, age 0 and a member_id
 * of the string "null".
 */
package app.chat

import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean

/**
 * Member 数据转换工具类
 */
object MemberConverter {
    fun toMember(member: MessageMemberBean?): Member {
        return Member().apply {
            nickname = member?.nick_name
            avatar = member?.avatar_url
            sex = member?.sex ?: -1
            age = member?.age ?: 0
            member_id = member?.member_id.toString()
            id = member?.id
            avatar_open = member?.avatar_open
        }

    }
}
