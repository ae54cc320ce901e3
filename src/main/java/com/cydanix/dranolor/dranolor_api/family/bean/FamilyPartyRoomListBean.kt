/*
 * id defaults to 0, while the text fields and the avatar list start null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 家族派对中的一个房间，online_avatar_list 为在线成员头像。
 */
class FamilyPartyRoomListBean : BaseBean() {
    var id: Int = 0
    var avatar_url: String? = null
    var title_theme: String? = null
    var online_avatar_list: List<String>? = null
}
