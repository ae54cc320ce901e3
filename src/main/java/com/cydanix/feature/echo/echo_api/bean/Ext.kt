package com.cydanix.feature.echo.echo_api.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** The room owner, guest and labels of a listed room; related_id is the linked room to open. */
class Ext : BaseBean() {
    var related_id: Int? = null
    var pk_id: Int? = null
    var leader: Member? = null
    var guest_female: Member? = null
    var nameplates: String? = null
    var family_grade: FamilyGrade? = null
    var game_card: RoomGameCard? = null
    var is_max_hot: Boolean? = null
    var is_max_msg: Boolean? = null
}
