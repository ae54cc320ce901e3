package com.cydanix.feature.echo.echo_api.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** A room of the room lists; batchRecomId and batchPage are set on the client for tracking. */
class PublicRoomListData : BaseBean() {
    var id: Int? = null
    var mode: Int? = null
    var room_type: Int? = null
    var title_theme: String? = null
    var live_count: Int? = null
    var sort_value: Int? = null
    var background_url: String? = null
    var online_avatar_list: List<String>? = null
    var show_type: Int? = null
    var batchRecomId: String? = null
    var batchPage: Int? = null
    var ext: Ext? = null
    var member_list: List<Member>? = null
}
