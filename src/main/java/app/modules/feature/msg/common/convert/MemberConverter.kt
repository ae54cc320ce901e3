package app.modules.feature.msg.common.convert

import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.msg.bean.MessageMemberBean

/**
 * Turns the member a conversation carries into the member bean the chat page shows.
 */
object MemberConverter {
    /** A null input gives null. */
    fun toMemberBean(member: MessageMemberBean?): Member? {
        member ?: return null
        return Member().apply {
            id = member.id
            member_id = member.member_id.toString()
            nickname = member.nick_name
            avatar = member.avatar_url
            sex = member.sex
            age = member.age
        }
    }
}
