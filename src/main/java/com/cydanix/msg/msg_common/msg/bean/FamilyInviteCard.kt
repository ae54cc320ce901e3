package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 家族邀请卡片消息内容; status is the invite's state as text ("3" joined, "4" refused, "-1" gone).
 */
class FamilyInviteCard : BaseBean() {
    var avatar_url: String? = null
    var room_id: Int? = null
    var room_type: Int? = null
    var invite_id: Int? = null
    var title_theme: String? = null
    var status: String? = null
}
