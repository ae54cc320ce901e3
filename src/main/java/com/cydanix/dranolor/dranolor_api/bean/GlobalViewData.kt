package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * What a global float notice shows: the two members, its texts and pictures, the page a tap
 * opens, and the gift for a gift notice.
 */
class GlobalViewData : BaseBean() {
    var sender: Member? = null
    var target: Member? = null
    var bg_url: String? = null
    var btn_url: String? = null
    var jump_path: String? = null
    var content: String? = null
    var single_avatar_bg: String? = null
    var window_type: Int = -1
    var bg_url_new: String? = null
    var gift: Gift? = null
}
