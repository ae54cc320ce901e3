/*
 * Stores a chat member's profile as a Room entity keyed by id and converts it into the Member
 * model.
 */
package com.daltavia.core.common.msg.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.daltavia.core.common.bean.BaseBean
@Entity
class MessageMemberBean : BaseBean() {
    @PrimaryKey
    var id: String = ""
    var age: Int = 0
    var avatar_url: String? = null
    var member_id: Int = -1
    var nick_name: String? = null
    var sex: Int = -1
    var icon_status: IconStatus? = null
    var hall_type: Int? = null

    /**
     * Runtime-only state that is not stored and not passed on by toMember.
     */
    @androidx.room.Ignore
    var stateInfo: com.cydanix.core.common.data.member.MemberStateExtModel? = null

    /** The member card form of this chat member, as the other message bean builds it. */
    fun toMember(): com.cydanix.core.common.data.member.Member {
        // A new Member is built on every call; icon_status is not carried over.
        val member = com.cydanix.core.common.data.member.Member()
        member.id = id
        // The unset default -1 becomes the string "-1".
        member.member_id = member_id.toString()
        member.nickname = nick_name
        member.sex = sex
        member.age = age
        member.avatar_url = avatar_url
        // avatar and avatar_url receive the same link.
        member.avatar = member.avatar_url
        member.hall_type = hall_type
        return member
    }
}
