package com.daltavia.core.common.msg.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.daltavia.core.common.bean.BaseBean
@Entity
class MessageMemberBean : BaseBean() {
    /**
     * Filled from the conversation's user_id, not from member_id.
     */
    @PrimaryKey
    var id: String = ""
    var age: Int = 0
    var avatar_url: String? = null
    var member_id: Int = -1
    var nick_name: String? = null
    var sex: Int = -1
    var icon_status: IconStatus? = null
    var hall_type: Int? = null

    @androidx.room.Ignore
    var stateInfo: com.cydanix.core.common.data.member.MemberStateExtModel? = null
}
