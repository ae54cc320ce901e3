/*
 * Stores a chat member as a Room entity keyed by id, and converts it to the shared Member model
 * through toMember.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.msg.bean.IconStatus

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.bean.BaseBean

@Entity
class MessageMemberBean : BaseBean() {

    @PrimaryKey
    var id: String = ""
    var member_id: Int = -1
    var nick_name: String? = null
    var avatar_url: String? = null
    var sex: Int = -1
    var age: Int = 0
    var avatar_open: Boolean? = null
    var icon_status: IconStatus? = null
    var online: Int = 0
    var hall_type: Int? = null


    /**
     * Fields marked Ignore are not kept in the Room table, so they come back null after a reload
     * from the database.
     */
    @Ignore
    var activeRecent: Boolean? = null
    @Ignore
    var stateInfo: MemberStateExtModel? = null

    /**
     * Copies the stored fields into a new Member. member_id becomes a string, so the default -1
     * becomes "-1", and avatar gets the same URL as avatar_url. icon_status, online and the
     * ignored fields are not copied.
     */
    fun toMember(): Member {
        val member = Member()
        member.id = id
        member.member_id = member_id.toString()
        member.nickname = nick_name
        member.sex = sex
        member.age = age
        member.avatar_url = avatar_url
        member.avatar = member.avatar_url
        member.avatar_open = avatar_open
        member.hall_type=hall_type
        return member
    }

}
